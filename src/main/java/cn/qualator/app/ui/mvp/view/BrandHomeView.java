/*
 * Callbacks for the brand home page. Subscribe and unsubscribe results come back as plain
 * responses, and onError carries no details of the failure.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.GoodsBrand;
import cn.qualator.app.model.bean.GoodsBrandCategory;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 品牌主页：品牌信息、商品分类、订阅与取消订阅
 */
public interface BrandHomeView {

    void onBrandLoaded(BaseResponse<List<GoodsBrand>> response);

    void onCategoryListLoaded(BaseResponse<List<GoodsBrandCategory>> response);

    void onSubscribeSuccess(BaseResponse response);

    void onUnsubscribeSuccess(BaseResponse response);

    void onError();
}
