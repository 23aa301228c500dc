/*
 * Callbacks for the buyer's pet-order list: the page of orders, each order action's bare result,
 * the two payment results and logistics. Only a failed list load is reported through onError.
 */
package cn.qualator.app.ui.order.view;

import cn.qualator.app.model.bean.PetLogisticsInfo;
import cn.qualator.app.model.bean.PetOrderDetails;
import cn.qualator.app.model.bean.PetWxPayInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 代购宠物订单列表：支付、取消、删除、退款、确认收货、物流
 */
public interface BuyerPetOrderView {

    /**
     * Receives one page of orders for the requested userType and orderState.
     */
    void onOrderListResult(BaseResponse<List<PetOrderDetails>> response);

    void onCancelResult(BaseResponse response);

    void onDeleteResult(BaseResponse response);

    void onRefundResult(BaseResponse response);

    void onConfirmReceiptResult(BaseResponse response);

    /**
     * Carries structured pay info, whereas onAlipayOrderResult carries a list of strings.
     */
    void onWxPayInfoResult(BaseResponse<List<PetWxPayInfo>> response);

    void onAlipayOrderResult(BaseResponse<List<String>> response);

    /**
     * Receives logistics looked up by the numeric sub-order id.
     */
    void onLogisticsResult(BaseResponse<List<PetLogisticsInfo>> response);

    void onError();
}
