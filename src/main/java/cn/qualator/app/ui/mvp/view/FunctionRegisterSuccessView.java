/*
 * Single callback delivering the activity order shown on the registration success page.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.ActivityOrder;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 报名成功页的订单
 */
public interface FunctionRegisterSuccessView {
    void onOrderLoaded(BaseResponse<List<ActivityOrder>> response);
}
