/*
 * Loads a paged brand list for the brand-zone category tabs, either one category or the user's
 * subscribed brands. Both requests report through the same showBrands and onError pair. On
 * failure, the observer's own error handling runs first and the view is told afterwards.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.GoodsBrand;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.BrandZoneView;

import java.util.List;

/**
 * 品牌专区的分类页：某分类（null 为全部）的品牌、我订阅的品牌
 */
public class BrandZonePresenter extends BasePresenter<BrandZoneView> {

    public BrandZonePresenter(BrandZoneView view) {
        super(view);
    }

    /**
     * The category is an Integer so callers can pass null. The page and size go through unchanged;
     * this code does not check their range.
     */
    public void loadBrands(Integer categoryId, int page, int pageSize) {
        subscribe(model.getBrands(categoryId, page, pageSize), new ApiObserver<List<GoodsBrand>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<GoodsBrand>> response) {
                view.showBrands(response);
            }

            // Calling super first keeps the observer's shared error handling; view.onError then
            // lets the screen leave its loading state.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    /**
     * Results arrive in the same showBrands as loadBrands. Nothing in the callback marks which tab
     * a response came from, so the view has to keep track of which request it made.
     */
    public void loadSecondTabBrands(int page, int pageSize) {
        subscribe(model.getSubscribedBrands(page, pageSize), new ApiObserver<List<GoodsBrand>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<GoodsBrand>> response) {
                view.showBrands(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
