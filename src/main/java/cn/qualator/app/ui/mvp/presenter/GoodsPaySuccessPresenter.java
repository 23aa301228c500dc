/*
 * Loads what the payment-success screen shows after an order is paid: the medals that order earned
 * and the sub-order's details. The two requests are independent and may finish in either order.
 * Each hands its response to its own view callback, and neither overrides onError.
 */
package cn.qualator.app.ui.mvp.presenter;

import cn.qualator.app.model.bean.MedalInfo;
import cn.qualator.app.model.bean.ProductOrderDetails;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.GoodsPaySuccessView;

import app.net.api.ApiObserver;

import java.util.List;

public class GoodsPaySuccessPresenter extends BasePresenter<GoodsPaySuccessView> {

    public GoodsPaySuccessPresenter(GoodsPaySuccessView view) {
        super(view);
    }

    /**
     * The medals the paid order brought; orderType 1 is a pet order, 2 a goods order.
     */
    public void loadMedals(String subOrderNo, int orderType) {
        // The middle argument of getOrderMedals is passed as null, so only the sub-order number
        // and the order type go along with this request.
        subscribe(model.getOrderMedals(subOrderNo, null, orderType), new ApiObserver<List<MedalInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<MedalInfo>> result) {
                view.onMedalsLoaded(result);
            }
        });
    }

    public void loadOrderDetails(String subOrderNo) {
        subscribe(model.getGoodsSubOrder(subOrderNo), new ApiObserver<List<ProductOrderDetails>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<ProductOrderDetails>> result) {
                view.onOrderDetailsLoaded(result);
            }
        });
    }
}
