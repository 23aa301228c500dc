/*
 * Binds nearby service merchants with a storefront photo, name, description and formatted
 * distance, and hides the divider under the last row.
 */
package cn.qualator.app.ui.home.adapter;

import android.content.Context;
import android.view.View;

import app.util.FormatUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.NearbyMerchant;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ServiceMerchantAdapter extends BaseQuickAdapter<NearbyMerchant, BaseViewHolder> {

    private Context context;

    public ServiceMerchantAdapter(Context context) {
        super(R.layout.item_service_merchant, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, NearbyMerchant data) {
        // The last-position check runs on each bind and also sets the visible case, because
        // holders move between positions.
        if (holder.getLayoutPosition() == getItemCount() - 1) {
            View view = holder.getView(R.id.line);
            view.setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.line).setVisibility(View.VISIBLE);
        }

        List<String> images = data.getStorefronts();
        // With no storefront photos the image view is left as it was.
        if (images != null && images.size() > 0) {
            GlideUtils.loadImageDataStrategyResized(context, images.get(0), holder.getView(R.id.img), 0);
        }
        holder.setText(R.id.txt_name, data.getMerchant_name());
        holder.setText(R.id.txt_desc, data.getDesc());
        // Distance is truncated to whole meters: up to 1000 it shows meters ("1000m"), from 1001
        // to 10000 kilometers with one decimal (2500 gives "2.5km"), and above that ">10km".
        int distance = (int) data.getDistance();
        String d;
        if (distance > 1000) {
            if (distance > 10000) {
                d = ">10km";
            } else {
                d = FormatUtils.divideToString(distance, 1000f, 1) + "km";
            }
        } else {
            d = distance + "m";
        }
        holder.setText(R.id.txt_discount, d);
    }
}
