/*
 * Binds growth-value detail entries, showing each entry's description and its value change.
 */
package cn.qualator.app.ui.mine.adapter;

import app.util.FormatUtils;

import android.content.Context;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.GrowingDetailCategory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GrowingDetailAdapter extends BaseQuickAdapter<GrowingDetailCategory.GrowingDone, BaseViewHolder> {
    private Context context;

    public GrowingDetailAdapter(Context context) {
        super(R.layout.item_growing_detail, null);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, GrowingDetailCategory.GrowingDone item) {
        holder.setText(R.id.txt_desc, item.detailText);
        // Only positive values get a leading "+"; zero and negative values are shown exactly as
        // FormatUtils.formatNumber returns them.
        holder.setText(R.id.txt_value, item.gpetValue > 0 ? "+" + FormatUtils.formatNumber(item.gpetValue) : FormatUtils.formatNumber(item.gpetValue));
    }
}
