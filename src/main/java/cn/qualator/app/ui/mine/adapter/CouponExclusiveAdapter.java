/*
 * Binds coupon rows for a list. Each row shows a coupon's amount, name, validity period, spending
 * threshold and a claim-or-use button. It also has a description panel that the user can fold open
 * by tapping the explain area. The open state is stored on the item itself, so it survives rows
 * being recycled and rebound. Taps on the button are handled by the adapter's child-click
 * listener.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.CouponExclusive;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CouponExclusiveAdapter extends BaseQuickAdapter<CouponExclusive, BaseViewHolder> {

    private Context context;

    public CouponExclusiveAdapter(Context context) {
        super(R.layout.item_coupon, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponExclusive item) {
        RelativeLayout rlExplain = helper.getView(R.id.rl_explain);
        LinearLayout llDesc = helper.getView(R.id.ll_desc);
        // Visibility is set from the item on every bind, because a recycled row may still show the
        // panel from another coupon.
        llDesc.setVisibility(item.isShowDesc() ? View.VISIBLE : View.GONE);

        // Flips both the panel and the item flag together, so the next rebind draws the state the
        // user chose.
        rlExplain.setOnClickListener(v -> {
            if (item.isShowDesc()) {
                llDesc.setVisibility(View.GONE);
                item.setShowDesc(false);
            } else {
                llDesc.setVisibility(View.VISIBLE);
                item.setShowDesc(true);
            }
        });

        helper.setText(R.id.txt_desc_2, "适用说明：" + (TextUtils.isEmpty(item.getCouponDesc()) ? "" : item.getCouponDesc()));

        helper.setText(R.id.txt_amount, item.getCouponValue() + "");
        helper.setText(R.id.txt_coupon_title, item.getCouponName());
        // State 1 means a period counted from claiming: limit 7 with unit DAYS gives "领取后7天使用",
        // and WEEKS, MONTHS and YEARS work the same way. Any other unit leaves the time text as it
        // was; every other state shows the fixed start and end dates.
        if (item.getEffectiveState() != null && item.getEffectiveState() == 1) {
            // 相对时间
            if ("DAYS".equals(item.getEffectiveLimitUnit())) {
                helper.setText(R.id.txt_time, "领取后" + item.getEffectiveLimit() + "天使用");
            } else if ("WEEKS".equals(item.getEffectiveLimitUnit())) {
                helper.setText(R.id.txt_time, "领取后" + item.getEffectiveLimit() + "周使用");
            } else if ("MONTHS".equals(item.getEffectiveLimitUnit())) {
                helper.setText(R.id.txt_time, "领取后" + item.getEffectiveLimit() + "月使用");
            } else if ("YEARS".equals(item.getEffectiveLimitUnit())) {
                helper.setText(R.id.txt_time, "领取后" + item.getEffectiveLimit() + "年使用");
            }
        } else {
            // 绝对时间
            helper.setText(R.id.txt_time, item.getUseStartDate() + " - " + item.getUseEndDate());
        }
        //优惠券门槛：0:无门槛 >0:满减券门槛
        helper.setText(R.id.txt_limit, item.getCouponThreshold() != null && item.getCouponThreshold().floatValue() > 0.0F ? "满" + item.getCouponThreshold() + "可用" : "无门槛券");
        // Coupons already claimed show "去使用" (go use), others "立即领取" (claim now). The tap itself
        // is handled outside this adapter through txt_use.
        helper.setText(R.id.txt_use, item.isReceiveCouponFlag() ? "去使用" : "立即领取");
        helper.addOnClickListener(R.id.txt_use);
    }
}
