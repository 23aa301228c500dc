/*
 * Callbacks SearchPresenter uses for hot words, goods search results and an argument-free error.
 * The error comes only from goods search.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.Goods;
import cn.qualator.app.model.bean.SearchHot;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface SearchView {
    void onSearchHotLoaded(BaseResponse<List<SearchHot>> response);

    void onSearchResultsLoaded(BaseResponse<List<Goods>> response);

    void onError();
}
