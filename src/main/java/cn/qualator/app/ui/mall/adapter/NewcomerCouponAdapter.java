/*
 * Binds a newcomer coupon row with its name, amount, a validity line and a threshold line; the
 * validity text is set on every bind, including blank when there is no date or day count.
 */
package cn.qualator.app.ui.mall.adapter;

import android.content.Context;
import android.text.TextUtils;

import app.util.FormatUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Coupon;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class NewcomerCouponAdapter extends BaseQuickAdapter<Coupon, BaseViewHolder> {
    private Context context;

    public NewcomerCouponAdapter(Context context) {
        super(R.layout.item_newcomer_coupon, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Coupon item) {
        helper.setText(R.id.txt_newcomer, item.getName());
        // Validity uses the first case that applies. An end date is shown after its "T" separator
        // is turned into a space. Otherwise a day count after claiming is shown, such as 领取后7天有效.
        // If neither applies, the line is blank.
        if (!TextUtils.isEmpty(item.getValid_end()) && item.getValid_end() != null) {
            helper.setText(R.id.txt_time, "有效期：" + FormatUtils.formatDate(FormatUtils.parseDate(item.getValid_end().replace("T", " "), 6), 4));
        } else if (item.getValid_days() > 0) {
            helper.setText(R.id.txt_time, "有效期：领取后" + item.getValid_days() + "天有效");
        } else {
            helper.setText(R.id.txt_time, "");
        }
        // A threshold above zero shows 满X可用. An empty, zero or negative threshold shows 无门槛券.
        if (!TextUtils.isEmpty(item.getThreshold()) && !(Double.parseDouble(item.getThreshold()) <= 0)) {
            helper.setText(R.id.txt_limit, "满" + item.getThreshold() + "可用");
        } else {
            helper.setText(R.id.txt_limit, "无门槛券");
        }
        helper.setText(R.id.txt_newcomer, item.getName());
        helper.setText(R.id.txt_amount, item.getReduction());
    }
}
