/*
 * Callbacks for a shop home page: shop info and products arrive separately, subscribe and
 * unsubscribe report raw results, and onError covers failures.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.Product;
import cn.qualator.app.model.bean.ProductShop;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 店铺主页：店铺信息、商品、订阅与取消订阅
 */
public interface ProductShopView {

    void onShopLoaded(BaseResponse<List<ProductShop>> response);

    void onProductsLoaded(BaseResponse<List<Product>> response);

    void onSubscribeSuccess(BaseResponse response);

    void onUnsubscribeSuccess(BaseResponse response);

    void onError();
}
