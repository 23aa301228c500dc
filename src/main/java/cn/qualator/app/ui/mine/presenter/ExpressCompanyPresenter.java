/*
 * Fetches logistics data for an order and hands it to a LogisticsCallback. Both methods end in
 * onLogisticsList, so the callback alone does not say which request produced a response. A screen
 * that calls both has to keep track of that itself.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.Logistics;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.LogisticsCallback;

import app.net.api.ApiObserver;

import java.util.List;

public class ExpressCompanyPresenter extends BasePresenter<LogisticsCallback> {

    public ExpressCompanyPresenter(LogisticsCallback view) {
        super(view);
    }

    /**
     * 加载物流信息
     */
    public void loadLogisticsByOrder(int orderId) {
        // Only the order id is sent. The list comes from getExpressCompanyList.
        subscribe(model.getExpressCompanyList(orderId), new ApiObserver<List<Logistics>>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onLogisticsList(response);
            }
        });
    }

    /**
     * 加载物流信息
     */
    public void loadLogisticsTrack(int orderId, int logisticsId) {
        // The screen passes page 1 and size 100 of the express company list.
        subscribe(model.getExpressCompanies(orderId, logisticsId), new ApiObserver<List<Logistics>>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                // This is the same callback that loadLogisticsByOrder uses.
                view.onLogisticsList(response);
            }
        });
    }
}
