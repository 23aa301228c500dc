/*
 * Serves a shop page: shop info and product pages are loaded by shop id, and subscribe and
 * unsubscribe send the follow change. The two loads report failure to the view's onError after the
 * base handling, while the subscription calls leave failures to the base handling alone. Every
 * result goes to ProductShopView unread.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.Product;
import cn.qualator.app.model.bean.ProductShop;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.ProductShopView;

import java.util.List;

/**
 * 店铺主页：店铺信息、商品（newProductSort 为上新排序）、订阅与取消订阅
 */
public class ProductShopPresenter extends BasePresenter<ProductShopView> {

    public ProductShopPresenter(ProductShopView view) {
        super(view);
    }

    public void getShopInfo(int shopId) {
        subscribe(model.getProductShop(shopId), new ApiObserver<List<ProductShop>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<ProductShop>> response) {
                view.onShopLoaded(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    public void getProducts(int shopId, int sortType, boolean newProductSort, int page, int pageSize) {
        // shopId, sortType, newProductSort and the paging values go to the model unchanged.
        subscribe(model.getShopProducts(shopId, sortType, newProductSort, page, pageSize), new ApiObserver<List<Product>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<Product>> response) {
                view.onProductsLoaded(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    /**
     * This public subscribe(int) overloads the inherited two-argument subscribe. The call inside
     * has two arguments, so it resolves to the inherited method and does not recurse.
     */
    public void subscribe(int shopId) {
        subscribe(model.subscribeShop(shopId), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onSubscribeSuccess(response);
            }
        });
    }

    /**
     * Mirror of subscribe(int), with the unsubscribe endpoint and the onUnsubscribeSuccess
     * callback.
     */
    public void unsubscribe(int shopId) {
        subscribe(model.unsubscribeShop(shopId), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onUnsubscribeSuccess(response);
            }
        });
    }
}
