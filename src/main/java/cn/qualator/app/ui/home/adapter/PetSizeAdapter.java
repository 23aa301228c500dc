/*
 * Lists size options with name and formatted price, outlining the card at selectedPosition. Unlike
 * the format list, the price is always shown here.
 */
package cn.qualator.app.ui.home.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.PetSku;
import cn.qualator.app.model.bean.ProductActivityInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundRelativeLayout;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class PetSizeAdapter extends BaseQuickAdapter<PetSku, BaseViewHolder> {
    /**
     * Defaults to 0, so the first size is outlined at first. The setter does not refresh rows, so
     * the caller must notify the adapter itself.
     */
    private int selectedPosition;

    private Context context;

    /**
     * English symbols and this pattern always give a '.' separator and two decimals.
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    public PetSizeAdapter(Context context) {
        super(R.layout.item_pet_size, null);
        this.context = context;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder holder, PetSku item) {
        RoundRelativeLayout roundRelativeLayout = holder.getView(R.id.rl_view);
        roundRelativeLayout.setStrokeColor(ContextCompat.getColor(context, selectedPosition == holder.getLayoutPosition() ? R.color.color_88A3CC : R.color.white));
        holder.setText(R.id.txt_name, item.getName());
        ProductActivityInfo activity = item.getActivity();
        // The activity price wins whenever an activity exists. For example, an activity price of
        // 19.9 shows "¥19.90", and no activity with a null sale price shows "¥0.00".
        String price = "¥" + (activity != null ? priceFormat.format(activity.getActivityPrice() == null ? 0f : activity.getActivityPrice().floatValue()) : priceFormat.format(item.getSalePrice() == null ? 0d : item.getSalePrice().doubleValue()));
        holder.setText(R.id.txt_price, price);
    }
}
