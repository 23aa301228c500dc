/*
 * Callbacks for the subscribed shop list, with onError reporting a failed load.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.ProductShop;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 我订阅的店铺
 */
public interface SubscribeView {

    void onSubscribesLoaded(BaseResponse<List<ProductShop>> response);

    void onError();
}
