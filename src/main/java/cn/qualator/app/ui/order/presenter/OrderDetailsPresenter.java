/*
 * Drives the pet sub-order detail screen. Each method sends one model request keyed by the
 * sub-order number, order number or sub-order id, and passes the BaseResponse to one matching view
 * callback. No method overrides onError, so a failed request reaches the view through no callback
 * of this presenter. The cancel, delete, refund, receipt, pay and logistics calls use the same
 * model methods as the order list presenter and differ only in the view callbacks they feed.
 */
package cn.qualator.app.ui.order.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.PetLogisticsInfo;
import cn.qualator.app.model.bean.PetOrderDetails;
import cn.qualator.app.model.bean.PetWxPayInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.order.view.OrderDetailsView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 代购宠物订单详情（用户）：备注、支付、取消、删除、退款、确认收货、物流
 */
public class OrderDetailsPresenter extends BasePresenter<OrderDetailsView> {

    public OrderDetailsPresenter(OrderDetailsView view) {
        super(view);
    }

    /**
     * Loads the detail for one sub-order number; the response carries a list of PetOrderDetails.
     */
    public void getOrderDetails(String subOrderNo) {
        subscribe(model.getBuyerPetOrder(subOrderNo), new ApiObserver<List<PetOrderDetails>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<PetOrderDetails>> response) {
                view.onOrderDetailsLoaded(response);
            }
        });
    }

    /**
     * The remark is sent as a JSON body built from a map, not as separate arguments like the other
     * requests.
     */
    public void updateRemark(String subOrderNo, String remark) {
        Map<String, Object> params = new HashMap<>();
        // The keys sub_order_no and remark are the field names written into the body, so renaming
        // them changes the request.
        params.put("sub_order_no", subOrderNo);
        params.put("remark", remark);
        // The map is filled before fromMap is called, so the body holds both fields when the
        // request is built.
        subscribe(model.remarkBuyerPetOrder(JsonBodies.fromMap(params)), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onRemarkSaved(response);
            }
        });
    }

    /**
     * payBody builds the body from payType and orderNo; the response carries a list of
     * PetWxPayInfo.
     */
    public void getWxPayInfo(int payType, String orderNo) {
        subscribe(model.payBuyerPetOrderByWx(payBody(payType, orderNo)), new ApiObserver<List<PetWxPayInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<PetWxPayInfo>> response) {
                view.onWxPayInfoLoaded(response);
            }
        });
    }

    /**
     * Same body as getWxPayInfo sent to the other payment endpoint; the result is a list of
     * strings.
     */
    public void getAlipayInfo(int payType, String orderNo) {
        subscribe(model.payBuyerPetOrderByAli(payBody(payType, orderNo)), new ApiObserver<List<String>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<String>> response) {
                view.onAlipayInfoLoaded(response);
            }
        });
    }

    /**
     * Cancel, delete, refund and confirm receipt each take the sub-order number and return a bare
     * BaseResponse.
     */
    public void cancelOrder(String subOrderNo) {
        subscribe(model.cancelBuyerPetOrder(subOrderNo), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onCancelOrderResult(response);
            }
        });
    }

    public void deleteOrder(String subOrderNo) {
        subscribe(model.deleteBuyerPetOrder(subOrderNo), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onDeleteOrderResult(response);
            }
        });
    }

    public void refund(String subOrderNo) {
        subscribe(model.refundBuyerPetOrder(subOrderNo), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onRefundResult(response);
            }
        });
    }

    public void confirmReceipt(String subOrderNo) {
        subscribe(model.receiveBuyerPetOrder(subOrderNo), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onConfirmReceiptResult(response);
            }
        });
    }

    /**
     * Logistics are keyed by the numeric sub-order id rather than the sub-order number string.
     */
    public void getLogisticsInfo(int subOrderId) {
        subscribe(model.getPetLogisticsInfo(subOrderId), new ApiObserver<List<PetLogisticsInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<PetLogisticsInfo>> response) {
                view.onLogisticsLoaded(response);
            }
        });
    }
}
