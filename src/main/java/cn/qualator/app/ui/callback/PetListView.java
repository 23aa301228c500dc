/*
 * Callbacks receiving a wrapped pet list, or a failure that carries no details.
 */
package cn.qualator.app.ui.callback;

import cn.qualator.app.model.bean.PetList;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface PetListView {
    void onPetListLoaded(BaseResponse<List<PetList>> listBaseResponse);

    void onError();
}
