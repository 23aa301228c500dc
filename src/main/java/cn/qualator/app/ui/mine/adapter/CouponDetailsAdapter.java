/*
 * Binds coupon quantity change records: each row shows the signed quantity, its remark and its
 * creation time.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.util.FormatUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.PublishCouponList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CouponDetailsAdapter extends BaseQuickAdapter<PublishCouponList, BaseViewHolder> {
    private Context context;

    public CouponDetailsAdapter(Context context) {
        super(R.layout.item_coupon_details, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishCouponList item) {
        // Positive amounts get a plus sign and the highlight color, while zero and negatives print
        // as is in the darker color; for example 5 gives "+5", -2 gives "-2" and 0 gives "0".
        if(item.getQuantity()>0){
            helper.setText(R.id.txt_amount,"+"+item.getQuantity());
            helper.setTextColor(R.id.txt_amount, ContextCompat.getColor(context,R.color.color_88A3CC));
        }else {
            helper.setText(R.id.txt_amount,""+item.getQuantity());
            helper.setTextColor(R.id.txt_amount, ContextCompat.getColor(context,R.color.color_33));
        }
        helper.setText(R.id.txt_type,item.getRemark());
        // 'T' becomes a space before parsing with format 6; an empty created_at leaves txt_time as
        // the reused view had it.
        if (!TextUtils.isEmpty(item.getCreated_at())) {
            helper.setText(R.id.txt_time,FormatUtils.formatDate(FormatUtils.parseDate(item.getCreated_at().replace("T", " "), 6),3));
        }
    }
}
