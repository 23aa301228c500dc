/*
 * Binds each TrendTag row by writing its tag name into the row's txt_name text view.
 */
package cn.qualator.app.ui.group.adapter;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.TrendTag;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TrendCategoryAdapter extends BaseQuickAdapter<TrendTag, BaseViewHolder> {

    protected TrendCategoryAdapter() {
        // The constructor is protected, so only code in this package or a subclass can create the
        // adapter.
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder holder, TrendTag trendTag) {
        holder.setText(R.id.txt_name, trendTag.getTagName());
    }


}
