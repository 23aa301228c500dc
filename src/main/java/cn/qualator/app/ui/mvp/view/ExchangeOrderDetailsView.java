/*
 * Callbacks for one score exchange order: details and logistics as typed lists, close and update
 * results as raw responses, and payment data for WeChat or Alipay.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.PetLogisticsInfo;
import cn.qualator.app.model.bean.PetWxPayInfo;
import cn.qualator.app.model.bean.ScoreExchangeOrder;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 积分兑换订单详情：取消、支付、确认收货、物流
 */
public interface ExchangeOrderDetailsView {

    void onOrderDetailsLoaded(BaseResponse<List<ScoreExchangeOrder>> response);

    void onOrderClosed(BaseResponse response);

    void onOrderUpdated(BaseResponse response);

    void onLogisticsLoaded(BaseResponse<List<PetLogisticsInfo>> response);

    void onWxPayInfoLoaded(BaseResponse<List<PetWxPayInfo>> response);

    /**
     * Alipay data comes as a list of strings, unlike the structured WeChat pay object.
     */
    void onAlipayInfoLoaded(BaseResponse<List<String>> response);
}
