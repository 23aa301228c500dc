/*
 * Callbacks for exchanging golden eggs for physical goods: addresses, the created order, and
 * payment data for any price difference via Alipay or WeChat.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.AddressInfo;
import cn.qualator.app.model.bean.CreateEggOrder;
import cn.qualator.app.model.bean.PetWxPayInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 金蛋兑换实物：收货地址、下单、补差价支付
 */
public interface ExchangeView {

    void onAddressList(BaseResponse<List<AddressInfo>> addresses);

    void onOrderCreated(BaseResponse<List<CreateEggOrder>> orders);

    /**
     * Alipay data is a string list; WeChat data is a structured pay object.
     */
    void onAlipayInfo(BaseResponse<List<String>> alipay);

    void onWxPayInfo(BaseResponse<List<PetWxPayInfo>> petWxPayInfo);
}
