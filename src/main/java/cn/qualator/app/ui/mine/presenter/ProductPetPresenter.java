/*
 * Sends state changes for pet products and loads paged product lists for a ProductPetCallback.
 * Both go through subscribe with an ApiObserver whose handleResult hands the BaseResponse to the
 * view. The update builds its observer with an extra true argument and the list load does not.
 * Only the list load also calls view.onError after the base error handling, so a failed update
 * reports through ApiObserver alone.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.ProductPet;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.ProductPetCallback;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import java.util.HashMap;
import java.util.List;

public class ProductPetPresenter extends BasePresenter<ProductPetCallback> {

    public ProductPetPresenter(ProductPetCallback view) {
        super(view);
    }

    /**
     * The map keys become the JSON field names, so renaming a key changes the request body sent to
     * updateState.
     */
    public void updateProductState(int state, int action, int pet_product) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("state", state);
        map.put("action", action);
        map.put("pet_product", pet_product);
        // This observer differs from the list observer only by the extra true argument to
        // ApiObserver.
        subscribe(model.updateState(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse data) {
                view.onActionResult(data);
            }

            // This override only calls super, so it keeps the default handling and the view gets
            // no onError for a failed update.
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    /**
     * All five arguments go straight to getProductList. page and page_size are passed as given,
     * with no range check.
     */
    public void loadProductPets(String user, int type, int status, int page, int page_size) {
        subscribe(model.getProductList(user, type, status, page, page_size),
                new ApiObserver<List<ProductPet>>(context) {
                    @Override
                    protected void handleResult(BaseResponse data) {
                        view.onProductPetList(data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // super.onError runs first, so the base handling completes before the
                        // view's onError is called.
                        super.onError(throwable);
                        view.onError();
                    }
                });
    }

}
