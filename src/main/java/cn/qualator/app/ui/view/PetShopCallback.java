/*
 * Receives the results of a follow request and a cancel request, a list of pet products, or an
 * error signal.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.ProductPet;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface PetShopCallback {

    void onFollowResult(BaseResponse response);

    void onCancelResult(BaseResponse response);

    void onProductList(BaseResponse<List<ProductPet>> response);

    void onError();
}
