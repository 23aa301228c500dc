/*
 * Loads one page of the user's activity orders, filtered by orderState, into the view's
 * onOrderList. A failure runs ApiObserver's own handling and then calls the view's onError.
 */
package cn.qualator.app.ui.order.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.ActivityOrder;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.order.view.FunctionOrderView;

import java.util.List;

/**
 * 我的活动订单，按订单状态分页
 */
public class FunctionOrderPresenter extends BasePresenter<FunctionOrderView> {

    public FunctionOrderPresenter(FunctionOrderView view) {
        super(view);
    }

    /**
     * The call passes no user or type filter; only orderState, page and pageSize reach the model.
     */
    public void getOrderList(int orderState, int page, int pageSize) {
        subscribe(model.getActivityOrders(orderState, page, pageSize), new ApiObserver<List<ActivityOrder>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<ActivityOrder>> result) {
                view.onOrderList(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Called after super.onError so the default handling runs first.
                view.onError();
            }
        });
    }
}
