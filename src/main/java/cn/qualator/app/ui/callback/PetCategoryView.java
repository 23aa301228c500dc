/*
 * Callbacks receiving the loaded pet categories as a wrapped list, or a failure without details.
 */
package cn.qualator.app.ui.callback;

import cn.qualator.app.model.bean.PetCategory;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface PetCategoryView {
    void onCategoriesLoaded(BaseResponse<List<PetCategory>> listBaseResponse);

    void onError();
}
