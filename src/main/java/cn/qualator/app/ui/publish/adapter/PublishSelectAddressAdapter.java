/*
 * Binds each row of the item_publish_select_address layout by writing two fixed strings into its
 * address and detail-address text views; convert never reads the item string it is passed.
 */
package cn.qualator.app.ui.publish.adapter;

import cn.qualator.app.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PublishSelectAddressAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.txt_address,"宋城");
        helper.setText(R.id.txt_details_address,"杭州市西湖区之江路148号");

    }

    protected PublishSelectAddressAdapter() {
        super(R.layout.item_publish_select_address);
    }

}
