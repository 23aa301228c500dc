/*
 * Callbacks for an untyped product action result, a list of ProductPet entries and an error
 * signal.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.ProductPet;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface ProductPetView {

    void showProductResult(BaseResponse data);

    void showProductPets(BaseResponse<List<ProductPet>> data);

    void onError();

}
