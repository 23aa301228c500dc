/*
 * Single callback delivering the score exchange order found for an order number, as a list.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.ScoreExchangeOrder;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 积分兑换结果（按订单号）
 */
public interface ExchangeCouponView {

    void showExchangeOrder(BaseResponse<List<ScoreExchangeOrder>> response);
}
