/*
 * Shows each hot-city name string as the text of a simple list row. convert only sets txt_name,
 * with no image or click wiring.
 */
package cn.qualator.app.ui.home.adapter;

import android.content.Context;

import cn.qualator.app.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HotCityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public HotCityAdapter(Context context) {
        super(R.layout.item_hot_city, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.txt_name, item);
    }
}
