/*
 * Callbacks receiving pet search results as a wrapped list, or a detail-free failure.
 */
package cn.qualator.app.ui.callback;

import cn.qualator.app.model.bean.SearchPet;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface SearchPetView {
    void showPets(BaseResponse<List<SearchPet>> listBaseResponse);

    void onError();
}
