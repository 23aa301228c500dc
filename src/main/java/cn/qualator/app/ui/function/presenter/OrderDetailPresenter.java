/*
 * Handles an activity order's detail screen: it loads the order, cancels it, and requests payment
 * data for WeChat or Alipay, each time forwarding the BaseResponse to OrderDetailView. None of the
 * calls overrides onError, so failures get only ApiObserver's default handling.
 */
package cn.qualator.app.ui.function.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.ActivityOrder;
import cn.qualator.app.model.bean.PetWxPayInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.function.view.OrderDetailView;

import java.util.List;

/**
 * 活动订单详情：取订单、取消订单，微信（payWay 1）或支付宝（payWay 2）支付
 */
public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {

    public OrderDetailPresenter(OrderDetailView view) {
        super(view);
    }

    public void getOrderDetail(String orderNo) {
        subscribe(model.getActivityOrder(orderNo), new ApiObserver<List<ActivityOrder>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<ActivityOrder>> result) {
                view.onOrderDetailLoaded(result);
            }
        });
    }

    public void cancelOrder(String orderNo) {
        subscribe(model.cancelActivityOrder(orderNo), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onCancelOrderResult(result);
            }
        });
    }

    /**
     * The request body comes from payBody(payWay, orderNo), and the returned PetWxPayInfo records
     * go to onWxPayInfoLoaded.
     */
    public void wxPay(int payWay, String orderNo) {
        subscribe(model.payActivityOrderByWx(payBody(payWay, orderNo)), new ApiObserver<List<PetWxPayInfo>>(context, true) {
            @Override
            protected void handleResult(BaseResponse<List<PetWxPayInfo>> result) {
                view.onWxPayInfoLoaded(result);
            }
        });
    }

    /**
     * Uses the same payBody as wxPay but a separate model endpoint, and its data arrives as a list
     * of strings.
     */
    public void alipay(int payWay, String orderNo) {
        subscribe(model.payActivityOrderByAli(payBody(payWay, orderNo)), new ApiObserver<List<String>>(context, true) {
            @Override
            protected void handleResult(BaseResponse<List<String>> result) {
                view.onAlipayOrderLoaded(result);
            }
        });
    }
}
