/*
 * Adapter for Trend rows that passes layout id 0 to its base and binds no data in convert.
 */
package cn.qualator.app.ui.group.adapter;

import cn.qualator.app.model.bean.Trend;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AttentionTalentAdapter extends BaseQuickAdapter<Trend, BaseViewHolder> {

    protected AttentionTalentAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, Trend item) {
    }
}
