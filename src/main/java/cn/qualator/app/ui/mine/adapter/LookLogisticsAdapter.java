/*
 * Binds logistics tracking entries into item_look_logistics rows, one entry per row. Each row
 * shows the entry's formatted time and its text, and colors two segments, view_top and
 * view_bottom, by the row's position among all items, so the ends of the list look different from
 * the middle.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.util.FormatUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.LogisticsInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LookLogisticsAdapter extends BaseQuickAdapter<LogisticsInfo, BaseViewHolder> {

    private Context context;

    public LookLogisticsAdapter(Context context) {
        super(R.layout.item_look_logistics, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsInfo item) {
        // Only a non-empty time string is parsed and reformatted through FormatUtils; otherwise
        // txt_time is not set here.
        if (!TextUtils.isEmpty(item.getTime())) {
            helper.setText(R.id.txt_time, FormatUtils.formatDate(FormatUtils.parseDate(item.getTime(), 3), 17));
        }
        helper.setText(R.id.txt_context, item.getContext());

        // With several rows, the first gets a white top segment, the last a white bottom segment,
        // and middle rows get color_cc on both. With three items, row 0 is white over color_cc,
        // row 1 is color_cc on both, and row 2 is color_cc over white. A lone row is white on
        // both.
        if (getItemCount() != 1) {
            if (helper.getLayoutPosition() == 0) {
                helper.setBackgroundColor(R.id.view_top, ContextCompat.getColor(context, R.color.white));
                helper.setBackgroundColor(R.id.view_bottom, ContextCompat.getColor(context, R.color.color_cc));
            } else if (helper.getLayoutPosition() == getItemCount() - 1) {
                helper.setBackgroundColor(R.id.view_top, ContextCompat.getColor(context, R.color.color_cc));
                helper.setBackgroundColor(R.id.view_bottom, ContextCompat.getColor(context, R.color.white));
            } else {
                helper.setBackgroundColor(R.id.view_top, ContextCompat.getColor(context, R.color.color_cc));
                helper.setBackgroundColor(R.id.view_bottom, ContextCompat.getColor(context, R.color.color_cc));
            }
        } else {
            helper.setBackgroundColor(R.id.view_top, ContextCompat.getColor(context, R.color.white));
            helper.setBackgroundColor(R.id.view_bottom, ContextCompat.getColor(context, R.color.white));
        }
    }
}
