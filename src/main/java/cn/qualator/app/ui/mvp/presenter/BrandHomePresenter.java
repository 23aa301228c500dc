/*
 * Loads a brand's info and SPU categories for a BrandHomeView, and subscribes or unsubscribes the
 * user. A failed load calls view.onError after the base error handling. Subscribe and unsubscribe
 * report only successes, and their failures reach just the base observer.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.GoodsBrand;
import cn.qualator.app.model.bean.GoodsBrandCategory;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.BrandHomeView;

import java.util.List;

/**
 * 品牌主页：品牌信息（登录后带订阅状态）、商品分类、订阅与取消订阅
 */
public class BrandHomePresenter extends BasePresenter<BrandHomeView> {

    public BrandHomePresenter(BrandHomeView view) {
        super(view);
    }

    public void loadBrand(int brandId) {
        subscribe(model.getBrand(brandId), new ApiObserver<List<GoodsBrand>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<GoodsBrand>> response) {
                view.onBrandLoaded(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    /**
     * Signed in, the same brand request carries the user's subscription state.
     */
    public void loadLoggedInData(int brandId) {
        // Delegates entirely to loadBrand, so both entry points share one request and one set of
        // callbacks.
        loadBrand(brandId);
    }

    public void loadCategories(int brandId) {
        subscribe(model.getBrandSpuCategories(brandId), new ApiObserver<List<GoodsBrandCategory>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<GoodsBrandCategory>> response) {
                view.onCategoryListLoaded(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    /**
     * This one-argument subscribe overloads the inherited two-argument subscribe(observable,
     * observer). Every call inside this class passes two arguments, so Java resolves each of them
     * to the inherited method, not to this one.
     */
    public void subscribe(int brandId) {
        subscribe(model.subscribeBrand(brandId), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onSubscribeSuccess(response);
            }
        });
    }

    /**
     * Mirrors subscribe(int), using unsubscribeBrand and onUnsubscribeSuccess; failures reach only
     * the base observer.
     */
    public void unsubscribe(int brandId) {
        subscribe(model.unsubscribeBrand(brandId), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onUnsubscribeSuccess(response);
            }
        });
    }
}
