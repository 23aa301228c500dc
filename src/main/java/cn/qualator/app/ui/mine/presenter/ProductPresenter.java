/*
 * Manages a pet shop's product list. It loads a sorted page of products, changes a product's
 * status, and hides a product. Each request forwards its BaseResponse to a different
 * PetShopCallback method. All three also call view.onError on failure, so onError alone does not
 * tell the view which action failed.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.ProductPet;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.PetShopCallback;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import java.util.HashMap;
import java.util.List;

public class ProductPresenter extends BasePresenter<PetShopCallback> {

    public ProductPresenter(PetShopCallback view) {
        super(view);
    }

    /**
     * 加载商品
     *
     * @param petshopId petshop主键
     */
    public void loadProductPets(int petshopId, int pageNum, int pageSize, int sort) {
        // petshopId, the paging values and sort go straight to getProductListByState without
        // checks. For example, loadProductPets(5, 1, 20, 0) asks for page 1 of 20 products for id
        // 5 with sort 0.
        subscribe(model.getProductListByState(petshopId, pageNum, pageSize, sort), new ApiObserver<List<ProductPet>>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onProductList(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    /**
     * 取消发布商品
     *
     * @param petshopId petshop主键
     * @param status    宠物狀態
     */
    public void updateStatus(int petshopId, int status) {
        // Only status goes in the body, and the id is a separate argument. For example,
        // updateStatus(9, 0) sends status=0 for id 9.
        HashMap<String, Object> map = new HashMap<>();
        map.put("status", status);
        subscribe(model.updateProductStatus(JsonBodies.fromMap(map), petshopId), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onCancelResult(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    /**
     * 查询商品
     */
    public void loadProduct(int productId) {
        // Hides (deletes) the product; the result is delivered through onFollowResult.
        subscribe(model.hideProduct(productId), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onFollowResult(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Failures of this call reach the same onError as the list load and the status
                // change.
                view.onError();
            }
        });
    }
}
