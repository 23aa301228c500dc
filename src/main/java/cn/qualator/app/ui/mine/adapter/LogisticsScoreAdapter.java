/*
 * Binds logistics tracking entries, one per row, each showing a reformatted time and the entry
 * text. Each row colors a top and a bottom line segment grey or white by its place in the list.
 * The first row whitens its top segment, the last row whitens its bottom one, middle rows keep
 * both grey, and a lone row whitens both, so the grey line only runs between entries.
 */
package cn.qualator.app.ui.mine.adapter;

import app.util.FormatUtils;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.LogisticsInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LogisticsScoreAdapter extends BaseQuickAdapter<LogisticsInfo, BaseViewHolder> {

    private Context context;

    protected LogisticsScoreAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsInfo item) {
        // Taken from the bound view on every bind, because the constructor receives no context.
        context = helper.itemView.getContext();

        // Parses the raw time with FormatUtils pattern code 3 and rewrites it with code 17. An
        // empty time leaves txt_time untouched.
        if(!TextUtils.isEmpty(item.getTime())) {
            long logisticsDate = FormatUtils.parseDate(item.getTime(), 3);
            String logisticsTime = FormatUtils.formatDate(logisticsDate, 17);
            helper.setText(R.id.txt_time, logisticsTime);
        }

        helper.setText(R.id.txt_context,item.getContext());

        //判断是否只有一条

        if(getItemCount() != 1) {
            if (helper.getLayoutPosition() == 0) {
                helper.setBackgroundColor(R.id.view_top, ContextCompat.getColor(context, R.color.white));
                helper.setBackgroundColor(R.id.view_bottom, ContextCompat.getColor(context, R.color.color_cc));
            }
            else if (helper.getLayoutPosition() == getItemCount() - 1) {
                helper.setBackgroundColor(R.id.view_top, ContextCompat.getColor(context, R.color.color_cc));
                helper.setBackgroundColor(R.id.view_bottom, ContextCompat.getColor(context, R.color.white));
            }
            else {
                helper.setBackgroundColor(R.id.view_top, ContextCompat.getColor(context, R.color.color_cc));
                helper.setBackgroundColor(R.id.view_bottom, ContextCompat.getColor(context, R.color.color_cc));
            }
        }
        else{
            helper.setBackgroundColor(R.id.view_top, ContextCompat.getColor(context, R.color.white));
            helper.setBackgroundColor(R.id.view_bottom, ContextCompat.getColor(context, R.color.white));
        }
    }
}
