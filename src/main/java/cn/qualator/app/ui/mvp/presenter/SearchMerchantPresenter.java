/*
 * Runs one shop search page for a keyword and sort type and hands the SearchShop list response to
 * the view. On failure it calls the view's onError after the base handling.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.SearchShop;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.SearchMerchantView;

import java.util.List;

/**
 * 新版搜索页的店铺搜索
 */
public class SearchMerchantPresenter extends BasePresenter<SearchMerchantView> {

    public SearchMerchantPresenter(SearchMerchantView view) {
        super(view);
    }

    /**
     * sortType 1 综合、20 口碑商家、10 个人商家
     */
    public void getShopList(String keyword, int sortType, int page, int pageSize) {
        // sortType goes to the model unchanged, so values other than 1, 10 and 20 are not filtered
        // here.
        subscribe(model.searchShops(keyword, sortType, page, pageSize), new ApiObserver<List<SearchShop>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<SearchShop>> result) {
                view.onShopsLoaded(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
