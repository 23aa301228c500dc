/*
 * Callbacks for creator activity lists, with onError reporting a failed load.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.HotFunction;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 创作者活动中心：活动列表、我参与的
 */
public interface HotFunctionView {

    void onHotFunctionResult(BaseResponse<List<HotFunction>> res);

    void onError();
}
