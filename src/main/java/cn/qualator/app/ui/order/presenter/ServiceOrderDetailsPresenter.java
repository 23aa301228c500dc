/*
 * Drives the service-order detail screen: load one order, return it, or take it, each keyed by the
 * order number. All three requests override onError to call the view's onError after the default
 * handling, so every failure reaches the screen through the same callback.
 */
package cn.qualator.app.ui.order.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.ServerOrderDetails;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.order.view.ServiceOrderDetailsView;

import java.util.List;

/**
 * 买手服务订单详情（买手）：接单、退单
 */
public class ServiceOrderDetailsPresenter extends BasePresenter<ServiceOrderDetailsView> {

    public ServiceOrderDetailsPresenter(ServiceOrderDetailsView view) {
        super(view);
    }

    /**
     * The response carries a list of ServerOrderDetails for the given order number.
     */
    public void loadOrderDetails(String orderNo) {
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
     * The result of returning the order is delivered through onRefundResult.
     */
    public void returnOrder(String orderNo) {
        subscribe(model.returnServiceOrder(orderNo), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onRefundResult(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The shared onError cannot tell which of the three requests failed.
                view.onError();
            }
        });
    }

    /**
     * The result of taking the order is delivered through onAcceptResult.
     */
    public void takeOrder(String orderNo) {
        subscribe(model.takeServiceOrder(orderNo), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onAcceptResult(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
