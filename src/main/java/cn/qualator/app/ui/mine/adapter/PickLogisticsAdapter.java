/*
 * Shows each logistics entry's name in an item_pick_logistics row; convert sets only txt_name from
 * the item.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Logistics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PickLogisticsAdapter extends BaseQuickAdapter<Logistics, BaseViewHolder> {

    private Context context;

    public PickLogisticsAdapter(Context context) {
        super(R.layout.item_pick_logistics, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Logistics item) {
        helper.setText(R.id.txt_name, item.getName());
    }
}
