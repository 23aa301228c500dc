/*
 * Supplies the brand-zone home with two independent lists, hot brands and brand categories, each
 * through its own view callback. The two requests need no order between them, and a failure in
 * either gets no extra handling beyond the observer's own.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.GoodsBrand;
import cn.qualator.app.model.bean.GoodsBrandCategory;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.BrandZoneView2;

import java.util.List;

/**
 * 品牌专区：热门品牌、品牌分类
 */
public class BrandZonePresenter2 extends BasePresenter<BrandZoneView2> {

    public BrandZonePresenter2(BrandZoneView2 view) {
        super(view);
    }

    /**
     * Takes no arguments, so every call asks for the same list; the response goes whole to
     * onBrandsLoaded.
     */
    public void getHotBrands() {
        subscribe(model.getHotBrands(), new ApiObserver<List<GoodsBrand>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<GoodsBrand>> response) {
                view.onBrandsLoaded(response);
            }
        });
    }

    /**
     * Independent of getHotBrands and may run alongside it; categories arrive only through
     * onCategoriesLoaded.
     */
    public void getBrandCategories() {
        subscribe(model.getBrandCategories(), new ApiObserver<List<GoodsBrandCategory>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<GoodsBrandCategory>> response) {
                view.onCategoriesLoaded(response);
            }
        });
    }
}
