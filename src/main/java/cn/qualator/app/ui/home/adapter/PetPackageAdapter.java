/*
 * Lists package specifications and keeps one selection, stored both as a row position and as a
 * specification id, which callers read through the two getters. Tapping an in-stock card toggles
 * its selection. Tapping an out-of-stock card clears any selection. Out-of-stock cards are drawn
 * grey and never outlined.
 */
package cn.qualator.app.ui.home.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.PetPackageDetails;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundRelativeLayout;

public class PetPackageAdapter extends BaseQuickAdapter<PetPackageDetails, BaseViewHolder> {

    private Context context;

    /**
     * -1 means nothing is selected. The id stays null until the first tap and becomes "" when the
     * selection is cleared.
     */
    private int selectedPosition = -1;
    private String selectedSpecificationId;

    public PetPackageAdapter(Context context) {
        super(R.layout.item_pet_package, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, PetPackageDetails item) {
        RoundRelativeLayout roundRelativeLayout = holder.getView(R.id.rl_view);

        holder.setText(R.id.txt_desc, item.getPackageSpecificationTitle());
        // This price is not run through a DecimalFormat. A double is concatenated directly, so
        // 12.5 shows as "¥12.5", and a null price shows as "¥0.0" because the float 0f is widened
        // to double in the ternary.
        holder.setText(R.id.txt_price, "¥" + (item.getSalePrice() == null ? 0f : item.getSalePrice().doubleValue()));

        // Only in-stock entries get the selection outline. Both branches set the background, as a
        // recycled row may come from the other kind of entry.
        if (item.getCurrentStockQuantity() > 0) {
            roundRelativeLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            roundRelativeLayout.setStrokeColor(ContextCompat.getColor(context, selectedPosition == holder.getLayoutPosition() ? R.color.color_8BA3C7 : R.color.white));
        } else {
            roundRelativeLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_9A9A9A));
            roundRelativeLayout.setStrokeColor(ContextCompat.getColor(context, R.color.color_9A9A9A));
        }

        // The listener is set again on every bind, so it captures the current item and holder.
        roundRelativeLayout.setOnClickListener(v -> onItemClick(item, holder, v));

    }

    /**
     * Tapping an out-of-stock entry clears the stored selection and refreshes the rows.
     */
    private void onItemClick(PetPackageDetails item, BaseViewHolder holder, View view) {
        if (item.getCurrentStockQuantity() > 0) {
            // Tapping another in-stock card moves the selection there, and tapping the selected
            // card again deselects it. notifyDataSetChanged then redraws every row, which removes
            // the old outline.
            if (selectedPosition != holder.getLayoutPosition()) {
                selectedPosition = holder.getLayoutPosition();
                selectedSpecificationId = item.getPackageSpecificationId();
            } else {
                selectedPosition = -1;
                selectedSpecificationId = "";
            }
            notifyDataSetChanged();
        } else {
            selectedPosition = -1;
            selectedSpecificationId = "";
            notifyDataSetChanged();
        }
    }

    /**
     * Null before any tap, "" after a selection is cleared.
     */
    public String getSelectedSpecificationId() {
        return selectedSpecificationId;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
