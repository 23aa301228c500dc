/*
 * Receives a list of pet products, the result of an action on them, or an error signal.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.ProductPet;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface ProductPetCallback {

    void onProductPetList(BaseResponse<List<ProductPet>> response);

    void onActionResult(BaseResponse response);

    void onError();
}
