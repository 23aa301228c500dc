/*
 * Backs the points-exchange order detail screen: it loads the order by number, cancels it,
 * confirms receipt, fetches its logistics and requests WeChat or Alipay payment data. Each action
 * sends one model request and forwards the raw response to its own ExchangeOrderDetailsView
 * callback. The presenter itself never reloads the order after a cancel or confirm. The pay
 * requests reuse ExchangeOrderPresenter.exchangePayBody, so this screen and the checkout screen
 * send the same body to these endpoints.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.PetLogisticsInfo;
import cn.qualator.app.model.bean.PetWxPayInfo;
import cn.qualator.app.model.bean.ScoreExchangeOrder;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.ExchangeOrderDetailsView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分兑换订单详情：取消、支付、确认收货、物流
 */
public class ExchangeOrderDetailsPresenter extends BasePresenter<ExchangeOrderDetailsView> {

    public ExchangeOrderDetailsPresenter(ExchangeOrderDetailsView view) {
        super(view);
    }

    public void loadOrderDetails(String orderNo) {
        subscribe(model.getExchangeOrder(orderNo), new ApiObserver<List<ScoreExchangeOrder>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<ScoreExchangeOrder>> response) {
                view.onOrderDetailsLoaded(response);
            }
        });
    }

    /**
     * 取消订单
     */
    public void cancelOrder(String orderNo) {
        Map<String, Object> map = new HashMap<>();
        // Cancel and confirm each send a body holding only orderNo. They differ only in the
        // endpoint and in which view callback receives the result, onOrderClosed or
        // onOrderUpdated.
        map.put("orderNo", orderNo);
        subscribe(model.cancelExchangeOrder(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onOrderClosed(response);
            }
        });
    }

    /**
     * 确认收货
     */
    public void confirmReceipt(String orderNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        subscribe(model.confirmExchangeOrder(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onOrderUpdated(response);
            }
        });
    }

    /**
     * 订单物流（category 6 积分兑换订单）
     */
    public void loadLogistics(int orderId, int category) {
        // orderId is a numeric id, not the orderNo string the other calls take, so the caller has
        // to supply both identifiers.
        subscribe(model.getExchangeLogistics(orderId, category), new ApiObserver<List<PetLogisticsInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<PetLogisticsInfo>> response) {
                view.onLogisticsLoaded(response);
            }
        });
    }

    /**
     * 微信支付（payWay 1）
     */
    public void requestWxPay(int payWay, String orderNo) {
        // payWay is sent as given and not checked, so a call with 2 still goes to the WeChat
        // endpoint, carrying payWay 2.
        subscribe(model.payExchangeOrderByWx(ExchangeOrderPresenter.exchangePayBody(payWay, orderNo)), new ApiObserver<List<PetWxPayInfo>>(context, true) {
            @Override
            protected void handleResult(BaseResponse<List<PetWxPayInfo>> response) {
                view.onWxPayInfoLoaded(response);
            }
        });
    }

    /**
     * 支付宝支付（payWay 2）
     */
    public void requestAlipay(int payWay, String orderNo) {
        // The Alipay response is typed as a list of strings and is forwarded without being
        // unpacked.
        subscribe(model.payExchangeOrderByAli(ExchangeOrderPresenter.exchangePayBody(payWay, orderNo)), new ApiObserver<List<String>>(context, true) {
            @Override
            protected void handleResult(BaseResponse<List<String>> response) {
                view.onAlipayInfoLoaded(response);
            }
        });
    }
}
