/*
 * Callbacks for the pet sub-order detail screen: the loaded detail, the remark, payment,
 * order-action and logistics results. The interface has no error callback, so it hears nothing on
 * failure.
 */
package cn.qualator.app.ui.order.view;

import cn.qualator.app.model.bean.PetLogisticsInfo;
import cn.qualator.app.model.bean.PetOrderDetails;
import cn.qualator.app.model.bean.PetWxPayInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 代购宠物订单详情（用户）：备注、支付、取消、删除、退款、确认收货、物流
 */
public interface OrderDetailsView {

    void onCancelOrderResult(BaseResponse response);

    void onDeleteOrderResult(BaseResponse response);

    /**
     * Receives the bare response of the JSON remark update.
     */
    void onRemarkSaved(BaseResponse response);

    /**
     * Carries structured pay info; onAlipayInfoLoaded carries a list of strings instead.
     */
    void onWxPayInfoLoaded(BaseResponse<List<PetWxPayInfo>> response);

    void onAlipayInfoLoaded(BaseResponse<List<String>> response);

    void onLogisticsLoaded(BaseResponse<List<PetLogisticsInfo>> response);

    void onOrderDetailsLoaded(BaseResponse<List<PetOrderDetails>> response);

    void onRefundResult(BaseResponse response);

    void onConfirmReceiptResult(BaseResponse response);
}
