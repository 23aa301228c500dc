/*
 * Drives a pet sub-order details screen. Each public method sends one request through the
 * inherited model, keyed by the sub-order number (plus a user id for the seller actions), and
 * passes the whole BaseResponse to one OrderDetailsView callback without reading it. The view is
 * touched only inside an ApiObserver's handleResult. Accepting and refusing share one endpoint and
 * differ only in the receive flag written by receiveBody. The two pay methods share the body built
 * by subOrderPayBody and differ only in endpoint and result type.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.PetOrderDetails;
import cn.qualator.app.model.bean.PetWxPayInfo;
import cn.qualator.app.model.bean.TrendInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.OrderDetailsView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 宠物子订单详情（新版，按子订单号）：买家付款、取消、退款、确认收货、删除；卖家接单、拒单；买家秀动态
 */
public class OrderDetailsPresenter extends BasePresenter<OrderDetailsView> {

    public OrderDetailsPresenter(OrderDetailsView view) {
        super(view);
    }

    /**
     * Loads the sub-order as a list of PetOrderDetails and passes it to onOrderDetailsLoaded.
     * Nothing here picks an element or inspects the response. Like getTrendInfo, it uses the
     * one-argument ApiObserver, while every action below passes true as the second argument.
     */
    public void loadOrderDetails(String subOrderNo) {
        subscribe(model.getPetSubOrder(subOrderNo), new ApiObserver<List<PetOrderDetails>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<PetOrderDetails>> response) {
                view.onOrderDetailsLoaded(response);
            }
        });
    }

    /**
     * Cancels by sub-order number alone, with no request body, and reports to
     * onCancelOrderSuccess.
     */
    public void cancelOrder(String subOrderNo) {
        subscribe(model.cancelPetSubOrder(subOrderNo), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onCancelOrderSuccess(response);
            }
        });
    }

    /**
     * Deletion also takes only the sub-order number. Its outcome goes to onDeleteOrderSuccess
     * unread.
     */
    public void deleteOrder(String subOrderNo) {
        subscribe(model.deletePetSubOrder(subOrderNo), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onDeleteOrderSuccess(response);
            }
        });
    }

    /**
     * The buyer asks the refund of a paid order the seller has not shipped.
     */
    public void refundOrder(String subOrderNo) {
        // Like cancel and delete, the model call takes only the sub-order number, and the view
        // gets the raw response in onRefundSuccess.
        subscribe(model.refundPetSubOrder(subOrderNo), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onRefundSuccess(response);
            }
        });
    }

    /**
     * Confirms receipt through the model's finish call for the sub-order and reports to
     * onReceiptSuccess.
     */
    public void confirmReceive(String subOrderNo) {
        subscribe(model.finishPetSubOrder(subOrderNo), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onReceiptSuccess(response);
            }
        });
    }

    /**
     * The seller (userId) takes a paid order: it leaves the waiting-for-the-seller stage.
     */
    public void takeOrder(int userId, String subOrderNo) {
        // receiveBody(userId, true) sends user_id and receive=true to the same endpoint that
        // refuseOrder uses with false. The two methods differ only in that flag and in the view
        // callback.
        subscribe(model.receivePetSubOrder(subOrderNo, receiveBody(userId, true)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onCloseOrderSuccess(response);
            }
        });
    }

    /**
     * Same endpoint and user_id as takeOrder, with receive set to false. For example, userId 7
     * sends user_id 7 and receive false for the given sub-order.
     */
    public void refuseOrder(int userId, String subOrderNo) {
        subscribe(model.receivePetSubOrder(subOrderNo, receiveBody(userId, false)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onRejectOrderSuccess(response);
            }
        });
    }

    /**
     * payWay 1: WeChat pay info of the sub-order.
     */
    public void getWxPayInfo(int payWay, String subOrderNo) {
        // The body comes from subOrderPayBody with payWay and the sub-order number. The response
        // is a list of PetWxPayInfo passed to onWxPayInfo.
        subscribe(model.payPetSubOrderByWx(subOrderPayBody(payWay, subOrderNo)), new ApiObserver<List<PetWxPayInfo>>(context, true) {
            @Override
            protected void handleResult(BaseResponse<List<PetWxPayInfo>> response) {
                view.onWxPayInfo(response);
            }
        });
    }

    /**
     * payWay 2: the Alipay order string of the sub-order.
     */
    public void getAlipayInfo(int payWay, String subOrderNo) {
        // Same body as the WeChat path, but a different endpoint, and the response carries a list
        // of strings.
        subscribe(model.payPetSubOrderByAli(subOrderPayBody(payWay, subOrderNo)), new ApiObserver<List<String>>(context, true) {
            @Override
            protected void handleResult(BaseResponse<List<String>> response) {
                view.onAlipayInfo(response);
            }
        });
    }

    /**
     * Fetches the buyer-show post by its dynamic id as a list of TrendInfo. The response goes to
     * onTrendInfo unread.
     */
    public void getTrendInfo(int dynamicId) {
        subscribe(model.getTrendInfo(dynamicId), new ApiObserver<List<TrendInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<TrendInfo>> response) {
                view.onTrendInfo(response);
            }
        });
    }

    /**
     * Builds the body for accepting or refusing. A fresh map holding user_id and receive is turned
     * into a RequestBody by JsonBodies.fromMap, so nothing is shared between requests.
     */
    private static RequestBody receiveBody(int userId, boolean receive) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("receive", receive);
        return JsonBodies.fromMap(params);
    }
}
