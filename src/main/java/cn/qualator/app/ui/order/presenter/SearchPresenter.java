/*
 * Loads two lists for the search screen: hot words for a keyword, filtered by a flag and paged,
 * and the result list for a keyword. Each goes to its own view callback. Neither call overrides
 * onError, so failures stop at ApiObserver's own handling.
 */
package cn.qualator.app.ui.order.presenter;

import cn.qualator.app.model.bean.SearchHot;
import cn.qualator.app.model.bean.SearchList;
import cn.qualator.app.model.response.BaseResponse;

import app.net.api.ApiObserver;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.callback.SearchView;

import java.util.List;

public class SearchPresenter extends BasePresenter<SearchView> {

    public SearchPresenter(SearchView view) {
        super(view);
    }

    public void loadHotSearch(String keyword, boolean flag, int page, int pageSize) {
        subscribe(model.getHotWords(keyword, flag, page, pageSize), new ApiObserver<List<SearchHot>>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onHotLoaded(result);
            }
        });
    }

    /**
     * This search takes no paging arguments; the keyword alone is sent.
     */
    public void loadSearchList(String keyword) {
        subscribe(model.search(keyword), new ApiObserver<List<SearchList>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<SearchList>> result) {
                view.onSearchListLoaded(result);
            }
        });
    }

}
