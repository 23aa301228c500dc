/*
 * Requests the demand details of one buyer-service order by its order number and passes the
 * response straight to the view.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.ServerOrderDetails;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.BuyerDemandView;

import java.util.List;

/**
 * 买手服务订单的需求详情
 */
public class BuyerDemandPresenter extends BasePresenter<BuyerDemandView> {

    public BuyerDemandPresenter(BuyerDemandView view) {
        super(view);
    }

    /**
     * The order number goes to the model unchanged. Its details come back as a list, which the
     * view receives without filtering.
     */
    public void loadOrderDetails(String orderNo) {
        subscribe(model.getServiceOrderDetails(orderNo), new ApiObserver<List<ServerOrderDetails>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<ServerOrderDetails>> response) {
                view.showOrderDetails(response);
            }
        });
    }
}
