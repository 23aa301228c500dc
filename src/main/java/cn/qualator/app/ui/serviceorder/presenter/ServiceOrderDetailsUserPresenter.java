/*
 * Drives the user's service-order detail screen: it loads the order, cancels or deletes it, and
 * requests payment data for two pay channels. Each public method sends one model request keyed by
 * the order number and passes the raw BaseResponse unchanged to a matching view callback, so the
 * view must check the status and payload. All five observers send failures to the same
 * view.onError() after the base observer's onError. The view therefore cannot tell which action
 * failed.
 */
package cn.qualator.app.ui.serviceorder.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.PetWxPayInfo;
import cn.qualator.app.model.bean.ServerOrderDetails;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.serviceorder.view.ServiceOrderDetailsUserView;

import java.util.List;

/**
 * 买手服务订单详情（用户）：支付服务费、取消、删除
 */
public class ServiceOrderDetailsUserPresenter extends BasePresenter<ServiceOrderDetailsUserView> {

    public ServiceOrderDetailsUserPresenter(ServiceOrderDetailsUserView view) {
        super(view);
    }

    public void getOrderDetails(String orderNo) {
        subscribe(model.getServiceOrderDetails(orderNo), new ApiObserver<List<ServerOrderDetails>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<ServerOrderDetails>> response) {
                view.onOrderDetailsLoaded(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    /**
     * The observer is parameterized with the raw BaseResponse type, so handleResult receives an
     * unparameterized response with no typed payload. deleteOrder below is built the same way.
     */
    public void cancelOrder(String orderNo) {
        subscribe(model.cancelServiceOrder(orderNo), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onCancelOrderResult(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    public void deleteOrder(String orderNo) {
        subscribe(model.deleteServiceOrder(orderNo), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onDeleteOrderResult(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    /**
     * The inherited payBody helper builds the request body from payType and orderNo. getAlipayInfo
     * builds its body with the same call, so the two channels differ only in model endpoint and
     * result type: a list of PetWxPayInfo here, a list of strings there.
     */
    public void getWxPayInfo(int payType, String orderNo) {
        subscribe(model.payServiceOrderByWx(payBody(payType, orderNo)), new ApiObserver<List<PetWxPayInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<PetWxPayInfo>> response) {
                view.onWxPayInfoLoaded(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    public void getAlipayInfo(int payType, String orderNo) {
        subscribe(model.payServiceOrderByAli(payBody(payType, orderNo)), new ApiObserver<List<String>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<String>> response) {
                view.onAlipayInfoLoaded(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
