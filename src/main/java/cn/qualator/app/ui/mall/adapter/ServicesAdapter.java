/*
 * Shows each string of a list as one row, setting it as the text of the row's txt_name label.
 */
package cn.qualator.app.ui.mall.adapter;

import android.content.Context;

import cn.qualator.app.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @Function: 服务说明adapter
 */
public class ServicesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public ServicesAdapter(Context context) {
        // Starts with no data; rows appear once a list is set on the adapter later.
        super(R.layout.item_product_services, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.txt_name, item);
    }
}
