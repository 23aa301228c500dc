/*
 * Fetches one page of after-sales records and hands the response to an AfterSalesView. A
 * successful response goes to showAfterSales. A failure first gets the ApiObserver base error
 * handling and then calls view.onError.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.AfterSales;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.AfterSalesView;

import java.util.List;

import app.net.api.ApiObserver;

public class AfterSalesPresenter extends BasePresenter<AfterSalesView> {
    public AfterSalesPresenter(AfterSalesView view) {
        super(view);
    }

    /**
     * pageNumber and pageSize are forwarded unchanged.
     */
    public void loadAfterSales(int pageNumber, int pageSize) {
        subscribe(model.getAfterSalesList(pageNumber, pageSize),
                new ApiObserver<List<AfterSales>>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.showAfterSales(result);
            }

            @Override
            public void onError(Throwable e) {
                // Base handling runs before the view is told, so every failed page load gets both
                // steps in this order.
                super.onError(e);
                view.onError();
            }
        });
    }
}
