/*
 * Searches one page of a brand's products by keyword and sort order and passes the BaseResponse to
 * the view's onProductsLoaded. A failure runs ApiObserver's own handling and then calls the view's
 * onError.
 */
package cn.qualator.app.ui.product.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.Product;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.product.view.ProductSearchView;

import java.util.List;

/**
 * 在品牌内按关键字搜索商品
 */
public class ProductSearchPresenter extends BasePresenter<ProductSearchView> {

    public ProductSearchPresenter(ProductSearchView view) {
        super(view);
    }

    public void searchProducts(int brandId, String keyword, int sortType, int page, int pageSize) {
        // The second argument to getBrandSpus is always null here, so only the brand, keyword,
        // sort type and paging narrow the search.
        subscribe(model.getBrandSpus(brandId, null, keyword, sortType, page, pageSize), new ApiObserver<List<Product>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<Product>> response) {
                view.onProductsLoaded(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Comes after super.onError so the default handling still runs first.
                view.onError();
            }
        });
    }
}
