/*
 * Callbacks for the seasonal new arrivals page: standard categories, newly listed pets, and a
 * shared error callback.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.PetList;
import cn.qualator.app.model.bean.StandardCategory;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 当季上新：标品分类与上新宠物
 */
public interface MarketSelfView {

    void onCategoriesLoaded(BaseResponse<List<StandardCategory>> response);

    void onPetsLoaded(BaseResponse<List<PetList>> response);

    void onError();
}
