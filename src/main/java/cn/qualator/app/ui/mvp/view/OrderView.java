/*
 * Callbacks for a golden egg exchange order: its details, raw cancel and receipt results, and
 * WeChat or Alipay data for paying a price difference.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.EggOrderDetails;
import cn.qualator.app.model.bean.PetWxPayInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 金蛋兑换订单详情：取消、确认收货、补差价支付
 */
public interface OrderView {

    void showOrderDetails(BaseResponse<List<EggOrderDetails>> response);

    void onCancelOrderResult(BaseResponse response);

    void onConfirmReceiptResult(BaseResponse response);

    void showWxPayInfo(BaseResponse<List<PetWxPayInfo>> response);

    void showAlipayInfo(BaseResponse<List<String>> response);
}
