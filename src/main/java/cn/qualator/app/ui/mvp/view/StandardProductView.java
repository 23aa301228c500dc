/*
 * Callbacks for a standard category's pet list, with onError reporting a failed load.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.PetList;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 标品分类页：分类下的宠物
 */
public interface StandardProductView {

    void onPetsLoaded(BaseResponse<List<PetList>> response);

    void onError();
}
