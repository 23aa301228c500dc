/*
 * Callbacks for activity registration: the activity list, the created order, and payment data for
 * WeChat or Alipay.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.ActivityInfo;
import cn.qualator.app.model.bean.ActivityOrder;
import cn.qualator.app.model.bean.PetWxPayInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 活动报名：报名信息、下单与支付
 */
public interface FunctionRegisterView {
    void onActivityListLoaded(BaseResponse<List<ActivityInfo>> response);

    void onOrderCreated(BaseResponse<List<ActivityOrder>> response);

    void onWxPayInfoLoaded(BaseResponse<List<PetWxPayInfo>> response);

    /**
     * Alipay data is a list of strings, unlike the structured WeChat pay object.
     */
    void onAlipayOrderLoaded(BaseResponse<List<String>> response);
}
