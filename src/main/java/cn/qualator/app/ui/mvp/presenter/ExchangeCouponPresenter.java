/*
 * Loads a points-exchange order by its order number and passes the raw list response to
 * ExchangeCouponView.showExchangeOrder; ExchangeOrderDetailsPresenter.loadOrderDetails makes the
 * same model.getExchangeOrder call.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.ScoreExchangeOrder;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.ExchangeCouponView;

import java.util.List;

/**
 * 积分兑换结果（按订单号）
 */
public class ExchangeCouponPresenter extends BasePresenter<ExchangeCouponView> {

    public ExchangeCouponPresenter(ExchangeCouponView view) {
        super(view);
    }

    public void loadExchangeOrder(String orderNo) {
        // Failures are left to the base observer, and the view gets no callback for them.
        subscribe(model.getExchangeOrder(orderNo), new ApiObserver<List<ScoreExchangeOrder>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<ScoreExchangeOrder>> response) {
                view.showExchangeOrder(response);
            }
        });
    }
}
