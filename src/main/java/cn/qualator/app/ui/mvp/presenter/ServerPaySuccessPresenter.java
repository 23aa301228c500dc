/*
 * Loads the details of one buyer-service order for the payment result screen. The sub-order number
 * goes to the model's service-order-details request, and the full response, with its list, is
 * handed to the view unchanged.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.ServerOrderDetails;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.ServerPaySuccessView;

import java.util.List;

/**
 * 买手服务费支付结果
 */
public class ServerPaySuccessPresenter extends BasePresenter<ServerPaySuccessView> {

    public ServerPaySuccessPresenter(ServerPaySuccessView view) {
        super(view);
    }

    public void requestOrderDetails(String subOrderNo) {
        // There is no onError override, so the view receives results only and never hears about
        // failures from this presenter.
        subscribe(model.getServiceOrderDetails(subOrderNo), new ApiObserver<List<ServerOrderDetails>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<ServerOrderDetails>> response) {
                view.handleOrderDetails(response);
            }
        });
    }
}
