/*
 * Drives the buyer's pet-order list. Every method sends one model request and routes the
 * BaseResponse to exactly one view callback. Only getOrderList overrides onError to call the
 * view's onError; the other requests give the view no callback on failure. The two payment methods
 * build their request body with the inherited payBody from the same payType and orderNo, and
 * differ only in the model call and the result type.
 */
package cn.qualator.app.ui.order.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.PetLogisticsInfo;
import cn.qualator.app.model.bean.PetOrderDetails;
import cn.qualator.app.model.bean.PetWxPayInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.order.view.BuyerPetOrderView;

import java.util.List;

/**
 * 代购宠物订单列表：支付、取消、删除、退款、确认收货、物流
 */
public class BuyerPetOrderPresenter extends BasePresenter<BuyerPetOrderView> {

    public BuyerPetOrderPresenter(BuyerPetOrderView view) {
        super(view);
    }

    /**
     * userType and orderState are forwarded as filters along with page and pageSize, so the same
     * call serves each state tab.
     */
    public void getOrderList(int userType, int orderState, int page, int pageSize) {
        subscribe(model.getBuyerPetOrders(userType, orderState, page, pageSize), new ApiObserver<List<PetOrderDetails>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<PetOrderDetails>> response) {
                view.onOrderListResult(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The list page is told of failure after the default handling, so it can end its
                // loading state.
                view.onError();
            }
        });
    }

    /**
     * Logistics are looked up by the numeric sub-order id, while the order actions below take the
     * sub-order number string.
     */
    public void getLogisticsInfo(int subOrderId) {
        subscribe(model.getPetLogisticsInfo(subOrderId), new ApiObserver<List<PetLogisticsInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<PetLogisticsInfo>> response) {
                view.onLogisticsResult(response);
            }
        });
    }

    /**
     * Cancel, delete, refund and confirm receipt all take the sub-order number and report a raw
     * BaseResponse with no payload type.
     */
    public void cancelOrder(String subOrderNo) {
        subscribe(model.cancelBuyerPetOrder(subOrderNo), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onCancelResult(response);
            }
        });
    }

    public void deleteOrder(String subOrderNo) {
        subscribe(model.deleteBuyerPetOrder(subOrderNo), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onDeleteResult(response);
            }
        });
    }

    public void refundOrder(String subOrderNo) {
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
     * payBody builds the request body from payType and orderNo; the result arrives as a list of
     * PetWxPayInfo.
     */
    public void requestWxPay(int payType, String orderNo) {
        subscribe(model.payBuyerPetOrderByWx(payBody(payType, orderNo)), new ApiObserver<List<PetWxPayInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<PetWxPayInfo>> response) {
                view.onWxPayInfoResult(response);
            }
        });
    }

    /**
     * Same body as requestWxPay, sent to the other payment endpoint; here the result is a list of
     * strings rather than structured pay info.
     */
    public void requestAlipay(int payType, String orderNo) {
        subscribe(model.payBuyerPetOrderByAli(payBody(payType, orderNo)), new ApiObserver<List<String>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<String>> response) {
                view.onAlipayOrderResult(response);
            }
        });
    }
}
