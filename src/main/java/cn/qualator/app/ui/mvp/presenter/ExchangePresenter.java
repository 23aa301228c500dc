/*
 * Handles redeeming golden eggs for a physical item: load the delivery addresses, create the egg
 * order with an address, and request Alipay or WeChat data for the remaining payment. The pay
 * calls build their bodies with payBody. Each response is passed as-is to the matching
 * ExchangeView callback.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.AddressInfo;
import cn.qualator.app.model.bean.CreateEggOrder;
import cn.qualator.app.model.bean.PetWxPayInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.ExchangeView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 金蛋兑换实物：收货地址、下单、补差价支付（payType 1 支付宝，2 微信）
 */
public class ExchangePresenter extends BasePresenter<ExchangeView> {

    public ExchangePresenter(ExchangeView view) {
        super(view);
    }

    public void getAddressList(int category) {
        subscribe(model.getAddressInfos(category), new ApiObserver<List<AddressInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<AddressInfo>> response) {
                view.onAddressList(response);
            }
        });
    }

    /**
     * This uses the same createEggOrder endpoint as EggDetailsPresenter.exchange, but addressId is
     * an int here and is always sent. The response is read as a list of CreateEggOrder.
     */
    public void createOrder(String spuId, int count, int addressId) {
        Map<String, Object> map = new HashMap<>();
        map.put("spuId", spuId);
        map.put("count", count);
        map.put("addressId", addressId);
        subscribe(model.createEggOrder(JsonBodies.fromMap(map)), new ApiObserver<List<CreateEggOrder>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<CreateEggOrder>> response) {
                view.onOrderCreated(response);
            }
        });
    }

    public void getAlipayInfo(int payType, String orderNo) {
        // payType goes to payBody unchanged; this method picks the Alipay endpoint regardless of
        // its value.
        subscribe(model.payEggOrderByAli(payBody(payType, orderNo)), new ApiObserver<List<String>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<String>> response) {
                view.onAlipayInfo(response);
            }
        });
    }

    public void getWxPayInfo(int payType, String orderNo) {
        // This is the WeChat twin of getAlipayInfo. Both pay calls build their observer with only
        // the context.
        subscribe(model.payEggOrderByWx(payBody(payType, orderNo)), new ApiObserver<List<PetWxPayInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<PetWxPayInfo>> response) {
                view.onWxPayInfo(response);
            }
        });
    }
}
