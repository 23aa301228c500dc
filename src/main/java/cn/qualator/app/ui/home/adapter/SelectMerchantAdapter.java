/*
 * Shows each CategoryTitle's name as the only text in an item_select_merchant row, with the list
 * starting empty.
 */
package cn.qualator.app.ui.home.adapter;

import android.content.Context;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.CategoryTitle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SelectMerchantAdapter extends BaseQuickAdapter<CategoryTitle, BaseViewHolder> {

    private Context context;

    public SelectMerchantAdapter(Context context) {
        super(R.layout.item_select_merchant, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryTitle item) {
        helper.setText(R.id.txt_name, item.getName());
    }
}
