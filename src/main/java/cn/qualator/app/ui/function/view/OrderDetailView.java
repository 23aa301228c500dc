/*
 * Callbacks for OrderDetailPresenter. There is no error callback, and the two payment results
 * differ in type: PetWxPayInfo records for WeChat and plain strings for Alipay.
 */
package cn.qualator.app.ui.function.view;

import cn.qualator.app.model.bean.ActivityOrder;
import cn.qualator.app.model.bean.PetWxPayInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 活动订单详情：订单、取消与支付
 */
public interface OrderDetailView {
    void onOrderDetailLoaded(BaseResponse<List<ActivityOrder>> response);

    void onCancelOrderResult(BaseResponse response);

    void onWxPayInfoLoaded(BaseResponse<List<PetWxPayInfo>> response);

    void onAlipayOrderLoaded(BaseResponse<List<String>> response);
}
