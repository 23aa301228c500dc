/*
 * Renders the left-hand category column, with one row per category showing its name. The row whose
 * position equals selectedPosition gets a white background, and the others a light grey FAFAFA
 * one. setSelectedPosition rebinds every row, so exactly one row is highlighted at a time.
 */
package cn.qualator.app.ui.center.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.BuyerCategory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BuyerCategoryLeftAdapter extends BaseQuickAdapter<BuyerCategory, BaseViewHolder> {

    private Context context;
    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private int selectedPosition = 0;

    public BuyerCategoryLeftAdapter(Context context) {
        super(R.layout.item_buyer_category_left, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyerCategory item) {
        helper.setText(R.id.txt_title, item.getCategoryName());
        helper.setBackgroundColor(R.id.ll_title, selectedPosition == helper.getLayoutPosition() ? ContextCompat.getColor(context, R.color.white) : ContextCompat.getColor(context, R.color.color_FAFAFA));
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

}
