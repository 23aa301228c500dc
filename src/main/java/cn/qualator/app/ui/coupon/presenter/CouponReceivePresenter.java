/*
 * Loads one coupon-centre category's coupons a page at a time and claims a coupon, passing each
 * BaseResponse to CouponReceiveView. A failed page load also reaches view.onError.
 */
package cn.qualator.app.ui.coupon.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.CouponSingle;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.coupon.view.CouponReceiveView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 领券中心某分类的优惠券：列表、领取
 */
public class CouponReceivePresenter extends BasePresenter<CouponReceiveView> {

    public CouponReceivePresenter(CouponReceiveView view) {
        super(view);
    }

    public void getCouponList(int categoryId, int page, int pageSize) {
        subscribe(model.getCenterCoupons(categoryId, page, pageSize), new ApiObserver<List<CouponSingle>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<CouponSingle>> response) {
                view.onCouponsLoaded(response);
            }

            @Override
            public void onError(Throwable e) {
                // The default handling runs first, then the view is told about the failed page.
                super.onError(e);
                view.onError();
            }
        });
    }

    /**
     * 领取优惠券（同领券中心，按批次）
     */
    public void receiveCoupon(int couponId) {
        Map<String, Object> map = new HashMap<>();
        // The id is sent under the key batch_id, so couponId 7 becomes batch_id 7 in the body
        // built by JsonBodies.fromMap.
        map.put("batch_id", couponId);
        subscribe(model.receiveCoupon(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onCouponReceived(response);
            }
        });
    }
}
