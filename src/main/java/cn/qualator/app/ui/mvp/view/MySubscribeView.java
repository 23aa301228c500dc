/*
 * Callbacks for subscribed brands: the brand list, raw subscribe and unsubscribe results, and a
 * shared error callback.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.GoodsBrand;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 我订阅的品牌：列表、订阅与取消订阅
 */
public interface MySubscribeView {

    void onBrandsLoaded(BaseResponse<List<GoodsBrand>> response);

    void onSubscribeSuccess(BaseResponse response);

    void onUnsubscribeSuccess(BaseResponse response);

    void onError();
}
