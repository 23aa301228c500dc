/*
 * Lists HandbookInfo entries as customer-service rows, each showing only the entry's title in
 * txt_name; the adapter starts empty and receives its rows through the base adapter's data
 * methods.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.HandbookInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 客户服务
 */
public class CustomerServiceAdapter extends BaseQuickAdapter<HandbookInfo, BaseViewHolder> {

    private Context context;

    public CustomerServiceAdapter(Context context) {
        super(R.layout.item_customer_service, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HandbookInfo item) {
        helper.setText(R.id.txt_name, item.getTitle());
    }
}
