/*
 * Coupon lists and claim results arrive through separate callbacks. onError takes no arguments, so
 * the view learns only that something failed.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.CouponExclusive;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 品类优惠券：列表、领取
 */
public interface CouponExclusiveView {

    void showCouponList(BaseResponse<List<CouponExclusive>> response);

    void onError();

    void onCouponReceived(BaseResponse response);
}
