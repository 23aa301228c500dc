/*
 * Drives the cart screen: loading cart pages, loading goods for given ids, removing an item and
 * changing an item's quantity. Each request goes through the inherited subscribe, and on success
 * it calls the matching CartView callback. Every one of the four overrides handles failure the
 * same way: super.onError, then view.onError. So the view gets one argument-free error signal and
 * cannot tell which request failed.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.util.JsonBodies;

import app.net.api.ApiObserver;
import cn.qualator.app.model.bean.Goods;
import cn.qualator.app.model.bean.ShoppingCart;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.CartView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingCartPresenter extends BasePresenter<CartView> {
    public ShoppingCartPresenter(CartView view) {
        super(view);
    }

    public void removeCartItem(int id){
        subscribe(
                model.deleteCartItem(id),
                new ApiObserver<BaseResponse>(context, true) {
                    @Override
                    protected void handleResult(BaseResponse response) {
                        view.onCartItemRemoved(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onError();
                    }
                }
        );
    }

    public void updateCartQuantity(int id, int quantity){
        Map<String, Object> param = new HashMap<>();
        // The body holds only the new quantity. No range check is made here, so zero or a negative
        // value is sent as given.
        param.put("quantity", quantity);
        subscribe(
                model.editCartItem(id, JsonBodies.fromMap(param)),
                new ApiObserver<BaseResponse>(context, true) {
                    @Override
                    protected void handleResult(BaseResponse response) {
                        // The quantity handed back is the value this call requested, captured from
                        // the method parameter, not one read from the response.
                        view.onCartQuantityUpdated(response, quantity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onError();
                    }
                }
        );
    }

    public void loadCart(int page, int size, int merchantGroup){
        subscribe(
                model.getShoppingCart(page, size, merchantGroup),
                new ApiObserver<List<ShoppingCart>>(context) {
                    @Override
                    protected void handleResult(BaseResponse response) {
                        view.onCartLoaded(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onError();
                    }
                }
        );
    }

    /**
     * The ids list goes to the model as given. An empty or null list is not checked here.
     */
    public void loadCartGoods(List<Integer> ids, int page, int size){
        subscribe(
                model.getRelatedGoods(ids,page,size),
                new ApiObserver<List<Goods>>(context) {
                    @Override
                    protected void handleResult(BaseResponse response) {
                        view.onCartGoodsLoaded(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onError();
                    }
                }
        );
    }
}
