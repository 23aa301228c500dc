/*
 * Runs one product search page for a keyword with the chosen sort and paging, and passes the
 * Product list response to the view. On failure it tells the view after the base error handling.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.Product;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.ProductSearchView2;

import java.util.List;

/**
 * 商品搜索（新版）：sortType 0 最新、3 销量、4/5 价格；sortDesc 为上新排序
 */
public class ProductSearchPresenter2 extends BasePresenter<ProductSearchView2> {

    public ProductSearchPresenter2(ProductSearchView2 view) {
        super(view);
    }

    public void searchProducts(String keyword, int sortType, boolean sortDesc, int page, int pageSize) {
        // This is the five-argument model.searchSpus, unlike the six-argument form the new search
        // page uses with a merchant type. All values are passed through unchecked.
        subscribe(model.searchSpus(keyword, sortType, sortDesc, page, pageSize), new ApiObserver<List<Product>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<Product>> response) {
                view.showProducts(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
