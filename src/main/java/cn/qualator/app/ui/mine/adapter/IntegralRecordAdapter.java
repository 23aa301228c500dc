/*
 * Binds points records, showing each record's scene name, the signed points change and the
 * creation time.
 */
package cn.qualator.app.ui.mine.adapter;

import app.util.FormatUtils;

import android.content.Context;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.IntegralList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class IntegralRecordAdapter extends BaseQuickAdapter<IntegralList, BaseViewHolder> {
    private Context context;

    public IntegralRecordAdapter(Context context) {
        super(R.layout.item_integral_record, null);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, IntegralList item) {
        holder.setText(R.id.txt_name, item.getSceneName());
        // Only positive amounts get a "+" prefix, such as "+" before a formatted 20; zero and
        // negative amounts are shown as formatNumber returns them.
        holder.setText(R.id.txt_score, item.getRewardPointAmount() > 0 ? "+" + FormatUtils.formatNumber(item.getRewardPointAmount())
                : FormatUtils.formatNumber(item.getRewardPointAmount()));
        holder.setText(R.id.txt_time, item.getCreateDateTime());
    }
}
