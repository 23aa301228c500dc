/*
 * Loads one page of a brand's products, optionally limited to one category. It passes either the
 * response or a bare failure signal to BrandHomeView.
 */
package cn.qualator.app.ui.brand.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.Product;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.brand.view.BrandHomeView;

import java.util.List;

/**
 * 品牌主页的分类页：品牌商品（categoryId 为 null 时全部；sortType 1 综合、3 销量、4 价格升序、5 价格降序）
 */
public class BrandHomePresenter extends BasePresenter<BrandHomeView> {

    public BrandHomePresenter(BrandHomeView view) {
        super(view);
    }

    /**
     * categoryId is passed through even when null, and the third argument of getBrandSpus is
     * always null from here. page and pageSize go through unchanged, so paging is left to the
     * caller.
     */
    public void loadProducts(int sortType, int brandId, Integer categoryId, int page, int pageSize) {
        subscribe(model.getBrandSpus(brandId, categoryId, null, sortType, page, pageSize), new ApiObserver<List<Product>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<Product>> response) {
                view.onProductsLoaded(response);
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's own error handling runs first; the view is then told,
                // without the Throwable.
                super.onError(e);
                view.onError();
            }
        });
    }
}
