/*
 * Serves the new search page: it pages hot search words and searches pets by keyword, merchant
 * type and sort. Hot words go to onHotSearchLoaded with no failure callback, while a failed pet
 * search also calls the view's onError after the base handling.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.PetInfo;
import cn.qualator.app.model.bean.SearchHot;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.SearchNewView;

import java.util.List;

/**
 * 新版搜索页（SearchNewActivity 与其宠物页 SearchNewFragment）
 */
public class SearchNewPresenter extends BasePresenter<SearchNewView> {

    public SearchNewPresenter(SearchNewView view) {
        super(view);
    }

    /**
     * 热搜词，一页 12 个
     */
    public void loadHotSearch(int page) {
        // The query is fixed to the literal 热词 with false and a page size of 12, so callers choose
        // only the page. Page 2 asks for the second group of 12.
        subscribe(model.getHotWords("热词", false, page, 12), new ApiObserver<List<SearchHot>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<SearchHot>> result) {
                view.onHotSearchLoaded(result);
            }
        });
    }

    /**
     * sortType 1 综合、4 价格升序、5 价格降序；sortByNew 为 true 时按最新
     */
    public void searchPets(String keyword, int merchantType, int sortType, boolean sortByNew, int page, int pageSize) {
        // This is the six-argument model.searchSpus, with merchantType ahead of the sort values.
        // The five-argument form used by the product search has no merchant type.
        subscribe(model.searchSpus(keyword, merchantType, sortType, sortByNew, page, pageSize), new ApiObserver<List<PetInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<PetInfo>> result) {
                view.onPetListLoaded(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
