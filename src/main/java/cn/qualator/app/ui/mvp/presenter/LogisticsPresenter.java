/*
 * Loads shipping packages for one id. The list response goes to view.onLogisticsLoaded, and
 * failures run the base handling before view.onError.
 */
package cn.qualator.app.ui.mvp.presenter;

import cn.qualator.app.model.bean.LogisticsPack;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.LogisticsView;

import app.net.api.ApiObserver;

import java.util.List;

public class LogisticsPresenter extends BasePresenter<LogisticsView> {

    public LogisticsPresenter(LogisticsView view) {
        super(view);
    }

    public void getLogisticsPack(int id) {
        subscribe(model.getShippingPackage(id), new ApiObserver<List<LogisticsPack>>(context) {
            @Override
            protected void handleResult(BaseResponse baseResponse) {
                view.onLogisticsLoaded(baseResponse);
            }

            // super.onError runs first, so the base observer's handling is kept before the view is
            // told of the failure.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
