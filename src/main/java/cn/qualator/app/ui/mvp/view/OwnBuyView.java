/*
 * Callbacks for the purchased items list, with onError reporting a failed load.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.OwnBuyList;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 我拥有的（已购）列表
 */
public interface OwnBuyView {

    void onOwnBuyLoaded(BaseResponse<List<OwnBuyList>> baseResponse);

    void onError();
}
