/*
 * Callbacks for the new search page: hot search words and pet results arrive separately, with one
 * shared error callback.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.PetInfo;
import cn.qualator.app.model.bean.SearchHot;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 新版搜索页：热搜词与宠物搜索结果
 */
public interface SearchNewView {
    void onHotSearchLoaded(BaseResponse<List<SearchHot>> response);

    void onPetListLoaded(BaseResponse<List<PetInfo>> response);

    void onError();
}
