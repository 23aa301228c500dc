/*
 * Runs two search requests, hot words and goods search, and forwards each response to the matching
 * SearchView callback. Only searchGoods reports a failure to the view. A failed hot-word load is
 * handled by ApiObserver alone and never reaches the view.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;
import cn.qualator.app.model.bean.Goods;
import cn.qualator.app.model.bean.SearchHot;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.SearchView;

import java.util.List;

public class SearchPresenter extends BasePresenter<SearchView> {
    public SearchPresenter(SearchView view) {
        super(view);
    }

    public void loadSearchHot(String keyword, boolean needHotWords, int page, int size){
        subscribe(model.getHotWords(keyword, needHotWords, page, size), new ApiObserver<List<SearchHot>>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onSearchHotLoaded(response);
            }
        });
    }

    /**
     * The query, page and size go to the model unchanged, with no check for an empty query or a
     * non-positive page.
     */
    public void searchGoods(String q, int page, int size){
        subscribe(
                model.searchGoods(q,page,size),
                new ApiObserver<List<Goods>>(context) {
                    @Override
                    protected void handleResult(BaseResponse response) {
                        view.onSearchResultsLoaded(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so ApiObserver's own error handling happens
                        // before the view is told through the no-argument onError.
                        super.onError(e);
                        view.onError();
                    }
                }
        );
    }
}
