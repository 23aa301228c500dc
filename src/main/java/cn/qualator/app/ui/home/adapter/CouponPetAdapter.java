/*
 * Binds pet coupons to list rows with the coupon name, amount, usage threshold, validity range and
 * a receive button. The button's label depends on whether the coupon was already received, and its
 * clicks go to the base adapter's child-click listener.
 */
package cn.qualator.app.ui.home.adapter;

import android.content.Context;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.PetCoupon;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundTextView;

public class CouponPetAdapter extends BaseQuickAdapter<PetCoupon, BaseViewHolder> {
    private Context context;

    public CouponPetAdapter(Context context) {
        super(R.layout.item_coupon_pet, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PetCoupon item) {
        RoundTextView tv = helper.getView(R.id.txt_receive);
        helper.setText(R.id.txt_coupon_title, item.getCouponName());
        String money;
        // A missing coupon value shows as 0 instead of the text null.
        if (item.getCouponValue() == null) {
            money = "0";
        } else {
            money = "" + item.getCouponValue();
        }
        helper.setText(R.id.txt_amount, money);

        // Only a threshold above zero shows the amount between 满 and 可用. A null, zero or negative
        // threshold shows the no-threshold label instead.
        helper.setText(R.id.txt_limit, item.getCouponThreshold() != null && item.getCouponThreshold().doubleValue() > 0.0 ? "满" +
                item.getCouponThreshold() + "可用" : "无门槛券");

        helper.setText(R.id.txt_time, item.getEffectiveStartDateTime() + " - " + item.getEffectiveEndDateTime());

        tv.setText(item.isReceived() ? "已领取" : "立即领取");

        helper.addOnClickListener(R.id.txt_receive);

    }

}
