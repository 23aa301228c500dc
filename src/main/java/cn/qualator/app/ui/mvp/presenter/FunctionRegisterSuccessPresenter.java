/*
 * Loads the order behind the registration-success screen: one call sends the order number to the
 * inherited model and hands the server's response, a list of activity orders, to the view
 * unchanged.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.ActivityOrder;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.FunctionRegisterSuccessView;

import java.util.List;

/**
 * 报名成功页：按订单号取订单
 */
public class FunctionRegisterSuccessPresenter extends BasePresenter<FunctionRegisterSuccessView> {

    public FunctionRegisterSuccessPresenter(FunctionRegisterSuccessView view) {
        super(view);
    }

    /**
     * The order number goes to the model as given, and no null or empty check is made here.
     */
    public void requestOrderDetail(String orderNo) {
        subscribe(model.getActivityOrder(orderNo), new ApiObserver<List<ActivityOrder>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<ActivityOrder>> result) {
                view.onOrderLoaded(result);
            }
        });
    }
}
