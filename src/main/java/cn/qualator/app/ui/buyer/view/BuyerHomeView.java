/*
 * Receives the buyer home answers. onError fires only for a failed activity request, never for
 * categories.
 */
package cn.qualator.app.ui.buyer.view;

import cn.qualator.app.model.bean.BuyerActivityInfo;
import cn.qualator.app.model.bean.BuyerCategory;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 买手首页：活动页面元素与品种类目
 */
public interface BuyerHomeView {

    void onActivityInfo(BaseResponse<List<BuyerActivityInfo>> response);

    void onCategoryResponse(BaseResponse<List<BuyerCategory>> response);

    void onError();
}
