package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.Goods;
import cn.qualator.app.model.bean.ShoppingCart;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * Callbacks driven by ShoppingCartPresenter. onError follows base error handling for every cart request.
 */
public interface CartView {
    void onCartLoaded(BaseResponse<List<ShoppingCart>> response);

    void onError();

    void onCartItemRemoved(BaseResponse response);

    /**
     * The quantity is the value that was requested, echoed back by the presenter.
     */
    void onCartQuantityUpdated(BaseResponse response, int quantity);

    void onCartGoodsLoaded(BaseResponse<List<Goods>> response);
}
