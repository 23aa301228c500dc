/*
 * Callbacks for search: hot terms and a search result list load separately, and neither has a
 * failure callback.
 */
package cn.qualator.app.ui.callback;

import cn.qualator.app.model.bean.SearchHot;
import cn.qualator.app.model.bean.SearchList;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface SearchView {
    void onHotLoaded(BaseResponse<List<SearchHot>> listBaseResponse);

    void onSearchListLoaded(BaseResponse<List<SearchList>> listBaseResponse);
}
