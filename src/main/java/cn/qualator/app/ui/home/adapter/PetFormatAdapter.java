/*
 * Lists SKU format cards with name, image and price, outlining the card whose layout position
 * equals selectedPosition. The price is hidden when the SKU has children. Otherwise it shows the
 * activity price when an activity is present and the sale price when not.
 */
package cn.qualator.app.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.PetSku;
import cn.qualator.app.model.bean.ProductActivityInfo;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundRelativeLayout;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class PetFormatAdapter extends BaseQuickAdapter<PetSku, BaseViewHolder> {
    /**
     * Defaults to 0, so the first row is outlined until a caller changes it. The setter does not
     * refresh rows, so the caller has to notify the adapter itself.
     */
    private int selectedPosition;

    private Context context;

    /**
     * The English symbols keep '.' as the decimal separator whatever the device locale. The
     * pattern always gives two decimals, for example 12.5 becomes "12.50" and 0 becomes "0.00".
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    public PetFormatAdapter(Context context) {
        super(R.layout.item_pet_format, null);
        this.context = context;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder holder, PetSku item) {
        RoundRelativeLayout roundRelativeLayout = holder.getView(R.id.rl_view);
        roundRelativeLayout.setStrokeColor(ContextCompat.getColor(context, selectedPosition == holder.getLayoutPosition() ? R.color.color_88A3CC : R.color.white));

        holder.setText(R.id.txt_sku, item.getName());

        TextView txtPrice = holder.getView(R.id.txt_price);
        List<PetSku> skus = item.getChildren();
        // A SKU with children has no single price of its own, so the price view is hidden. The
        // else branch makes it visible again for recycled rows.
        if (skus != null && skus.size() > 0){
            txtPrice.setVisibility(View.GONE);
        }else {
            ProductActivityInfo activity = item.getActivity();
            // When an activity is present its price is used even if null, so an activity with a
            // null price shows "¥0.00" whatever the sale price is.
            String price = "¥" + (activity != null ? priceFormat.format(activity.getActivityPrice() == null ? 0f : activity.getActivityPrice().floatValue()) : priceFormat.format(item.getSalePrice() == null ? 0d : item.getSalePrice().doubleValue()));
            txtPrice.setText(price);
            txtPrice.setVisibility(View.VISIBLE);
        }

        ImageView imgPic = holder.getView(R.id.img_product);
        ImageLoader.loadImage(context, item.getSpecificationPictureUrl(), imgPic, 0);
    }
}
