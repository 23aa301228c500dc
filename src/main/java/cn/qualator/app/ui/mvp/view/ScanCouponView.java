/*
 * Callbacks for scan-to-claim coupons: session info and status as a list, and the claim result as
 * a raw response.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.ScanCouponInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 扫码领券：券的场次信息与状态、领取（赠品券按赠品领取）
 */
public interface ScanCouponView {

    void onCouponInfoLoaded(BaseResponse<List<ScanCouponInfo>> response);

    void onReceiveResult(BaseResponse response);
}
