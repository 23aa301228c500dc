/*
 * Drives the service-order list screen. Each method sends one model request and routes the
 * BaseResponse to one view callback. Only getOrderList overrides onError; the detail, order-action
 * and payment requests give the view no callback on failure. The two payment methods build the
 * same body with the inherited payBody and differ in endpoint and result type.
 */
package cn.qualator.app.ui.order.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.BuyerOrder;
import cn.qualator.app.model.bean.PetWxPayInfo;
import cn.qualator.app.model.bean.ServerOrderDetails;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.order.view.ServiceOrderView;

import java.util.List;

/**
 * 买手服务订单列表：取消、删除、退单、接单、支付、修改特征信息
 */
public class ServiceOrderPresenter extends BasePresenter<ServiceOrderView> {

    public ServiceOrderPresenter(ServiceOrderView view) {
        super(view);
    }

    /**
     * userType and orderState are forwarded as filters with page and pageSize, so one call serves
     * every state tab.
     */
    public void getOrderList(int userType, int orderState, int page, int pageSize) {
        subscribe(model.getServiceOrders(userType, orderState, page, pageSize), new ApiObserver<List<BuyerOrder>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<BuyerOrder>> response) {
                view.onBuyerOrderList(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Lets the list page leave its loading state after the default failure handling.
                view.onError();
            }
        });
    }

    /**
     * Loads one order's details by order number into onServerOrderDetails, without leaving the
     * list screen.
     */
    public void getServerOrderDetails(String orderNo) {
        subscribe(model.getServiceOrderDetails(orderNo), new ApiObserver<List<ServerOrderDetails>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<ServerOrderDetails>> response) {
                view.onServerOrderDetails(response);
            }
        });
    }

    /**
     * Cancel, delete, return and take each take the order number and report a bare BaseResponse to
     * their own callback.
     */
    public void cancelOrder(String orderNo) {
        subscribe(model.cancelServiceOrder(orderNo), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onCancelOrderResult(response);
            }
        });
    }

    public void deleteOrder(String orderNo) {
        subscribe(model.deleteServiceOrder(orderNo), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onDeleteOrderResult(response);
            }
        });
    }

    public void returnOrder(String orderNo) {
        subscribe(model.returnServiceOrder(orderNo), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onReturnOrderResult(response);
            }
        });
    }

    public void takeOrder(String orderNo) {
        subscribe(model.takeServiceOrder(orderNo), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onTakeOrderResult(response);
            }
        });
    }

    /**
     * Sends the payBody to payServiceOrderByWx; the response carries a list of PetWxPayInfo, the
     * same type the pet-order payment uses.
     */
    public void requestPayInfo(int payType, String orderNo) {
        subscribe(model.payServiceOrderByWx(payBody(payType, orderNo)), new ApiObserver<List<PetWxPayInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<PetWxPayInfo>> response) {
                view.onWxPayInfo(response);
            }
        });
    }

    /**
     * Sends the same body to payServiceOrderByAli; the result is a list of strings and goes to
     * onAliPayInfo.
     */
    public void requestPayParams(int payType, String orderNo) {
        subscribe(model.payServiceOrderByAli(payBody(payType, orderNo)), new ApiObserver<List<String>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<String>> response) {
                view.onAliPayInfo(response);
            }
        });
    }
}
