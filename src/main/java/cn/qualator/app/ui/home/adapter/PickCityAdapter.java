/*
 * Lists the cities of an area as item_pick_city rows, showing only each city's name in txt_name;
 * the list starts empty until data is given to the adapter.
 */
package cn.qualator.app.ui.home.adapter;

import android.content.Context;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.NewAreaBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PickCityAdapter extends BaseQuickAdapter<NewAreaBean.CityBean, BaseViewHolder> {
    private Context context;

    public PickCityAdapter(Context context) {
        super(R.layout.item_pick_city, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, NewAreaBean.CityBean city) {
        holder.setText(R.id.txt_name, city.getName());
    }
}
