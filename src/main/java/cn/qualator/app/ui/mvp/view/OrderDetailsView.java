/*
 * Callbacks for one pet sub-order. Details, payment data and trend info arrive as typed lists;
 * cancel, reject, close, delete, refund and receipt results arrive as raw BaseResponse.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.PetOrderDetails;
import cn.qualator.app.model.bean.PetWxPayInfo;
import cn.qualator.app.model.bean.TrendInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 宠物子订单详情（新版）：详情、付款、取消、删除、接单/拒单、退款、确认收货、买家秀
 */
public interface OrderDetailsView {

    void onOrderDetailsLoaded(BaseResponse<List<PetOrderDetails>> response);

    /**
     * Each order action has its own callback, so the page can tell which action a status belongs
     * to.
     */
    void onCancelOrderSuccess(BaseResponse response);

    void onRejectOrderSuccess(BaseResponse response);

    void onCloseOrderSuccess(BaseResponse response);

    void onDeleteOrderSuccess(BaseResponse response);

    void onRefundSuccess(BaseResponse response);

    void onWxPayInfo(BaseResponse<List<PetWxPayInfo>> response);

    /**
     * Alipay data is a string list, while WeChat data is a structured pay object.
     */
    void onAlipayInfo(BaseResponse<List<String>> response);

    void onReceiptSuccess(BaseResponse response);

    void onTrendInfo(BaseResponse<List<TrendInfo>> response);
}
