/*
 * Binds coupon options into item_publish_coupon rows, showing the quantity and formatted price and
 * marking one row as selected by its position.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.PublishCoupon;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class PublishCouponAdapter extends BaseQuickAdapter<PublishCoupon, BaseViewHolder> {

    private NumberFormat priceFormat;
    private Context context;
    /**
     * -1 means no row is selected, since no layout position equals it.
     */
    private int selectedPosition = -1;

    public PublishCouponAdapter(Context context) {
        super(R.layout.item_publish_coupon, null);
        // Uses optional digits only, so trailing zeros and a bare decimal point are dropped: 12.50
        // shows as 12.5 and 10.00 as 10.
        priceFormat = new DecimalFormat("########.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishCoupon item) {
        helper.setImageResource(R.id.img_coupon, selectedPosition == helper.getLayoutPosition() ? R.drawable.icon_coupon_selected : R.drawable.icon_coupon_unselected);
        // Prepending "" builds a String, so the text overload of setText is used rather than one
        // taking a string resource id.
        helper.setText(R.id.txt_coupon_count, "" + item.getQuantity());
        helper.setText(R.id.txt_amount, "" + priceFormat.format(item.getPrice()));

        helper.addOnClickListener(R.id.img_coupon);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Redraws every row so the previously selected one also loses its selected icon.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
