/*
 * Runs the points-exchange checkout: load the delivery addresses, create the exchange order, then
 * request payment data over WeChat or Alipay. Each call forwards its raw response to an
 * ExchangeOrderView callback. The pay methods take the order number of an existing order. The
 * static exchangePayBody builds the pay request body and is shared with
 * ExchangeOrderDetailsPresenter.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.AddressInfo;
import cn.qualator.app.model.bean.PetWxPayInfo;
import cn.qualator.app.model.bean.ScoreExchangeSuccess;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.ExchangeOrderView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分兑换填写订单：收货地址、提交、支付
 */
public class ExchangeOrderPresenter extends BasePresenter<ExchangeOrderView> {

    public ExchangeOrderPresenter(ExchangeOrderView view) {
        super(view);
    }

    public void getAddressList(int category) {
        // category is forwarded to the address endpoint unchanged; ExchangePresenter makes the
        // same call.
        subscribe(model.getAddressInfos(category), new ApiObserver<List<AddressInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<AddressInfo>> response) {
                view.onAddressList(response);
            }
        });
    }

    /**
     * 积分兑换：addressId 为空表示无需收货地址
     */
    public void exchange(int spuId, int quantity, String addressId, String remark) {
        Map<String, Object> map = new HashMap<>();
        map.put("spuId", spuId);
        map.put("quantity", quantity);
        // All four keys are always put, including a null addressId or remark. HashMap accepts null
        // values, and whether they appear in the JSON is up to JsonBodies.fromMap.
        // EggDetailsPresenter.exchange, by contrast, omits a null addressId.
        map.put("addressId", addressId);
        map.put("remark", remark);
        subscribe(model.exchangeScoreGoods(JsonBodies.fromMap(map)), new ApiObserver<List<ScoreExchangeSuccess>>(context, true) {
            @Override
            protected void handleResult(BaseResponse<List<ScoreExchangeSuccess>> response) {
                view.onOrderCreated(response);
            }
        });
    }

    /**
     * 微信支付（payWay 1）
     */
    public void requestWxPay(int payWay, String orderNo) {
        // payWay is not checked here, so this method always targets the WeChat endpoint whatever
        // value it holds.
        subscribe(model.payExchangeOrderByWx(exchangePayBody(payWay, orderNo)), new ApiObserver<List<PetWxPayInfo>>(context, true) {
            @Override
            protected void handleResult(BaseResponse<List<PetWxPayInfo>> response) {
                view.onWxPayInfo(response);
            }
        });
    }

    /**
     * 支付宝支付（payWay 2）
     */
    public void requestAlipay(int payWay, String orderNo) {
        subscribe(model.payExchangeOrderByAli(exchangePayBody(payWay, orderNo)), new ApiObserver<List<String>>(context, true) {
            @Override
            protected void handleResult(BaseResponse<List<String>> response) {
                view.onAlipayInfo(response);
            }
        });
    }

    /**
     * The body of the points-exchange pay endpoints (orderNo, payWay), for this screen and the
     * exchange order's details.
     */
    static okhttp3.RequestBody exchangePayBody(int payWay, String orderNo) {
        // The method is static and package-private so ExchangeOrderDetailsPresenter can build the
        // same body without an instance. For payWay 1 and order number A1, the map holds orderNo
        // A1 and payWay 1.
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("payWay", payWay);
        return JsonBodies.fromMap(map);
    }
}
