/*
 * Callbacks for a market tag page: categories under the tag, pets under a category, and a shared
 * error callback.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.MarketTagList;
import cn.qualator.app.model.bean.PetList;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 市场标签页：标签下的分类、分类下的宠物
 */
public interface MarketCategoryView {

    void onTagList(BaseResponse<List<MarketTagList>> response);

    void onPetList(BaseResponse<List<PetList>> response);

    void onError();
}
