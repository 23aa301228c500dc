/*
 * Callbacks for filling in a score exchange order: the address list, the created order, and
 * payment data for WeChat or Alipay.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.AddressInfo;
import cn.qualator.app.model.bean.PetWxPayInfo;
import cn.qualator.app.model.bean.ScoreExchangeSuccess;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 积分兑换填写订单：收货地址、提交、支付
 */
public interface ExchangeOrderView {

    void onAddressList(BaseResponse<List<AddressInfo>> response);

    void onOrderCreated(BaseResponse<List<ScoreExchangeSuccess>> response);

    /**
     * WeChat pay returns a structured object, while Alipay returns plain strings.
     */
    void onWxPayInfo(BaseResponse<List<PetWxPayInfo>> response);

    void onAlipayInfo(BaseResponse<List<String>> response);
}
