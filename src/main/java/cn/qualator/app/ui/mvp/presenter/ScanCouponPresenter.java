/*
 * Loads a scanned coupon by id and claims it, either as a plain coupon or as a gift tied to a gift
 * record. Both claim paths post a camelCase JSON body and report to the same onReceiveResult
 * callback, so the callback alone does not show which one ran. None of the three calls override
 * onError.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.ScanCouponInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.ScanCouponView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 扫码领券：券的场次信息与状态、领取（赠品券按赠品领取）
 */
public class ScanCouponPresenter extends BasePresenter<ScanCouponView> {

    public ScanCouponPresenter(ScanCouponView view) {
        super(view);
    }

    public void loadCouponInfo(int couponId) {
        // Fetches the coupon's info as a list of ScanCouponInfo, and failures are left to the base
        // handling.
        subscribe(model.getScanCoupon(couponId), new ApiObserver<List<ScanCouponInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<ScanCouponInfo>> response) {
                view.onCouponInfoLoaded(response);
            }
        });
    }

    /**
     * 领取扫码券
     */
    public void receiveCoupon(int couponId) {
        Map<String, Object> map = new HashMap<>();
        // Unlike the snake_case keys in the other presenters, the body uses couponId. For example,
        // coupon 12 sends couponId 12.
        map.put("couponId", couponId);
        subscribe(model.receiveScanCoupon(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onReceiveResult(response);
            }
        });
    }

    /**
     * 领取好友助力得到的赠品券
     */
    public void receiveFreeGift(int couponId, String giftInfoId) {
        Map<String, Object> map = new HashMap<>();
        // Adds giftInfoId, kept as a string, next to the coupon id. The result shares
        // onReceiveResult with receiveCoupon.
        map.put("couponId", couponId);
        map.put("giftInfoId", giftInfoId);
        subscribe(model.receiveFreeGift(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onReceiveResult(response);
            }
        });
    }
}
