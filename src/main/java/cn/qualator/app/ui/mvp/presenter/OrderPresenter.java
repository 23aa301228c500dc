/*
 * Handles an order identified by its order number: it loads the order, cancels it, confirms
 * receipt, and fetches WeChat or Alipay payment data. Cancel and confirm wrap the number in the
 * one-key map from orderBody and send it as JSON. The pay calls use payBody with the which value.
 * Every result goes unread to one OrderView callback, and none of these observers override
 * onError.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.EggOrderDetails;
import cn.qualator.app.model.bean.PetWxPayInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.OrderView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 金蛋兑换订单详情：取消、确认收货、补差价支付（which 1 支付宝，2 微信）
 */
public class OrderPresenter extends BasePresenter<OrderView> {

    public OrderPresenter(OrderView view) {
        super(view);
    }

    public void getOrderDetails(String orderNo) {
        subscribe(model.getEggOrder(orderNo), new ApiObserver<List<EggOrderDetails>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<EggOrderDetails>> response) {
                view.showOrderDetails(response);
            }
        });
    }

    public void cancelOrder(String orderNo) {
        // orderBody turns an order number such as "E100" into the map order_no → E100, which
        // JsonBodies.fromMap makes into the request body.
        subscribe(model.cancelEggOrder(JsonBodies.fromMap(orderBody(orderNo))), new ApiObserver(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onCancelOrderResult(response);
            }
        });
    }

    public void confirmReceipt(String orderNo) {
        // Same one-key body as cancelling, sent to the receive endpoint.
        subscribe(model.receiveEggOrder(JsonBodies.fromMap(orderBody(orderNo))), new ApiObserver(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onConfirmReceiptResult(response);
            }
        });
    }

    public void requestWxPay(int which, String orderNo) {
        // which and the order number go to payBody. The WeChat and Alipay calls build the same
        // body and differ only in endpoint and result type.
        subscribe(model.payEggOrderByWx(payBody(which, orderNo)), new ApiObserver<List<PetWxPayInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<PetWxPayInfo>> response) {
                view.showWxPayInfo(response);
            }
        });
    }

    public void requestAlipay(int which, String orderNo) {
        subscribe(model.payEggOrderByAli(payBody(which, orderNo)), new ApiObserver<List<String>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<String>> response) {
                view.showAlipayInfo(response);
            }
        });
    }

    /**
     * Creates a new map on each call, so the two callers never share state. It returns the map
     * rather than a RequestBody, and each caller converts it.
     */
    private static Map<String, Object> orderBody(String orderNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_no", orderNo);
        return map;
    }
}
