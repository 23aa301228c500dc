/*
 * Implements the coupon-list dialog listener by capturing a MallFragment and a CouponList, both
 * fixed at construction in public final fields.
 */
package cn.qualator.app.ui.mall.fragment;

import cn.qualator.app.dialog.CouponListDialog;
import cn.qualator.app.model.bean.CouponList;

public final /* synthetic */ class CouponSelectListener implements CouponListDialog.OnCouponListListener {
    public final /* synthetic */ MallFragment f$0;
    public final /* synthetic */ CouponList f$1;

    public /* synthetic */ CouponSelectListener(MallFragment mallFragment, CouponList couponList) {
        this.f$0 = mallFragment;
        this.f$1 = couponList;
    }
}
