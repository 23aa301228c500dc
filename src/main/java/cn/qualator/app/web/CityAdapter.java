/*
 * Shows AMap POI search results as a list, binding each PoiItem to one row built from
 * R.layout.item_city.
 */
package cn.qualator.app.web;

import android.content.Context;

import cn.qualator.app.R;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CityAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    private Context context;

    public CityAdapter(Context context) {
        super(R.layout.item_city, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.txt_city, item.getTitle());
        // City name, area name and snippet are joined with no separator between them.
        helper.setText(R.id.txt_desc, item.getCityName() + item.getAdName() + item.getSnippet());
    }

}
