/*
 * Runs keyword searches for merchants against two model endpoints, searchMerchants and
 * searchPlayers. Both answers go to the view's showMerchants, so the view sees one result shape
 * whichever endpoint answered. Each search is paged by the caller's page and pageSize, passed
 * straight through. On failure ApiObserver's own error handling runs first, then the view's
 * onError.
 */
package cn.qualator.app.ui.order.presenter;

import cn.qualator.app.model.bean.SearchMerchant;
import cn.qualator.app.model.response.BaseResponse;

import app.net.api.ApiObserver;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.callback.SearchMerchantView;

import java.util.List;

public class MerchantSearchPresenter extends BasePresenter<SearchMerchantView> {

    public MerchantSearchPresenter(SearchMerchantView view) {
        super(view);
    }

    /**
     * Keyword, page and pageSize reach the model unchanged; no range check is made here, so a zero
     * or negative page is sent as given.
     */
    public void searchMerchants(String keyword,
                                int page,
                                int pageSize){
        subscribe(model.searchMerchants(keyword, page, pageSize), new ApiObserver<List<SearchMerchant>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<SearchMerchant>> result) {
                view.showMerchants(result);
            }

            @Override
            public void onError(Throwable e) {
                // Calling super first keeps ApiObserver's own error handling; view.onError runs
                // only after it returns.
                super.onError(e);
                view.onError();
            }
        });
    }

    /**
     * Uses the searchPlayers endpoint but reports through the same showMerchants as
     * searchMerchants. The view cannot tell the two apart from the callback, so callers must track
     * which search is pending.
     */
    public void searchMerchantsPaged(String keyword,
                                     int page,
                                     int pageSize){
        subscribe(model.searchPlayers(keyword, page, pageSize), new ApiObserver<List<SearchMerchant>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<SearchMerchant>> result) {
                view.showMerchants(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

}
