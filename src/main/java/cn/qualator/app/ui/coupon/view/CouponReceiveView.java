/*
 * Receives CouponReceivePresenter's coupon pages and claim results, plus a signal when a page
 * fails to load.
 */
package cn.qualator.app.ui.coupon.view;

import cn.qualator.app.model.bean.CouponSingle;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 领券中心某分类的优惠券：列表、领取
 */
public interface CouponReceiveView {

    void onCouponsLoaded(BaseResponse<List<CouponSingle>> response);

    void onError();

    void onCouponReceived(BaseResponse response);
}
