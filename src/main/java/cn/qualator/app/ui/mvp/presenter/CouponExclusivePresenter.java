/*
 * Lists category-exclusive coupons page by page and claims a single coupon. The list and the claim
 * report through separate view callbacks, and only the list load also signals failure.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.CouponExclusive;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.CouponExclusiveView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 品类优惠券：列表、领取
 */
public class CouponExclusivePresenter extends BasePresenter<CouponExclusiveView> {

    public CouponExclusivePresenter(CouponExclusiveView view) {
        super(view);
    }

    /**
     * The page and size go unchanged to getExclusiveCoupons. Errors reach the view through onError
     * after the observer's own handling.
     */
    public void getCouponList(int page, int pageSize) {
        subscribe(model.getExclusiveCoupons(page, pageSize), new ApiObserver<List<CouponExclusive>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<CouponExclusive>> response) {
                view.showCouponList(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    /**
     * 领取优惠券（同领券中心，按批次）
     */
    public void receiveCoupon(String couponId) {
        // The coupon id is sent under the key batch_id, so the server treats it as a batch
        // identifier.
        Map<String, Object> map = new HashMap<>();
        map.put("batch_id", couponId);
        // Unlike the list request, this observer is built with a second argument, true.
        subscribe(model.receiveCoupon(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onCouponReceived(response);
            }
        });
    }
}
