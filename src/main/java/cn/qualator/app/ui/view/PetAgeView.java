/*
 * Callbacks for a list of PetAge entries and an error notification that carries no data.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.PetAge;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface PetAgeView {

    void showPetAges(BaseResponse<List<PetAge>> data);

    void onError();

}
