/*
 * Binds nearby merchants to list rows, showing each merchant's name, a distance label and an icon
 * chosen by its id. The distance is taken in meters. Up to 1000 it is shown in meters, up to 10000
 * in kilometers with one decimal, and beyond that as a fixed over-10km label.
 */
package cn.qualator.app.ui.home.adapter;

import app.util.FormatUtils;

import android.content.Context;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.NearbyMerchant;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CityMerchantAdapter extends BaseQuickAdapter<NearbyMerchant, BaseViewHolder> {
    private Context context;

    public CityMerchantAdapter(Context context) {
        super(R.layout.item_city_merchant, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NearbyMerchant item) {
        helper.setText(R.id.txt_name, item.getMerchant_name());
        // The cast drops any fraction, so 999.9 becomes 999 and stays in the meter branch.
        int distance = (int) item.getDistance();
        String dist;
        // Both bounds are exclusive: exactly 1000 prints as 1000m, and exactly 10000 still goes
        // through the kilometer branch rather than the over-10km label.
        if (distance > 1000) {
            if (distance > 10000) {
                dist = "距离：>10km";
            } else {
                // The meter value is divided by 1000.0 through FormatUtils.divide, with 1 as the
                // precision argument, and km is appended.
                dist = "距离：" + FormatUtils.divide(distance, 1000.0F, 1) + "km";
            }
        } else {
            dist = "距离：" + distance + "m";
        }
        helper.setText(R.id.txt_distance, dist);
        ImageView imageView = helper.getView(R.id.img);
        // Only ids 1 to 6 have an icon. Any other id shows no icon.
        if (item.getId() == 1) {
            imageView.setImageResource(R.drawable.icon_merchant_1);

        } else if (item.getId() == 2) {
            imageView.setImageResource(R.drawable.icon_merchant_2);

        } else if (item.getId() == 3) {
            imageView.setImageResource(R.drawable.icon_merchant_3);

        } else if (item.getId() == 4) {
            imageView.setImageResource(R.drawable.icon_merchant_4);

        } else if (item.getId() == 5) {
            imageView.setImageResource(R.drawable.icon_merchant_5);

        } else if (item.getId() == 6) {
            imageView.setImageResource(R.drawable.icon_merchant_6);

        } else {
            imageView.setImageDrawable(null);
        }
    }
}
