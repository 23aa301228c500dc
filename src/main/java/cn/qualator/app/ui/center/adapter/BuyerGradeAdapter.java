/*
 * Shows grade options for a buyer attribute, each with a name, a price range, a remark and a
 * picture. The row at selectedPosition gets its outline and four text views tinted color_8BA3C7.
 * Every other row returns to the grey and dark-grey palette. Selection starts at row 0 and moves
 * through setSelectedPosition, which rebinds the whole list.
 */
package cn.qualator.app.ui.center.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.BuyerAttribute;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundRelativeLayout;

public class BuyerGradeAdapter extends BaseQuickAdapter<BuyerAttribute, BaseViewHolder> {

    private Context context;
    private int selectedPosition = 0;

    public BuyerGradeAdapter(Context context) {
        super(R.layout.item_buyer_grade, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyerAttribute item) {
        RoundRelativeLayout rl_content = helper.getView(R.id.rl_content);
        TextView txt_title = helper.getView(R.id.txt_title);
        TextView txt_title_hint = helper.getView(R.id.txt_title_hint);
        TextView txt_price = helper.getView(R.id.txt_price);
        TextView txt_desc = helper.getView(R.id.txt_desc);

        // Both branches set every colour, because a recycled view keeps whatever colours its last
        // bind gave it.
        if (selectedPosition == helper.getLayoutPosition()) {
            rl_content.setStrokeColor(ContextCompat.getColor(context, R.color.color_8BA3C7));
            txt_title.setTextColor(ContextCompat.getColor(context, R.color.color_8BA3C7));
            txt_title_hint.setTextColor(ContextCompat.getColor(context, R.color.color_8BA3C7));
            txt_price.setTextColor(ContextCompat.getColor(context, R.color.color_8BA3C7));
            txt_desc.setTextColor(ContextCompat.getColor(context, R.color.color_8BA3C7));
        } else {
            rl_content.setStrokeColor(ContextCompat.getColor(context, R.color.color_99));
            txt_title.setTextColor(ContextCompat.getColor(context, R.color.color_33));
            txt_title_hint.setTextColor(ContextCompat.getColor(context, R.color.color_99));
            txt_price.setTextColor(ContextCompat.getColor(context, R.color.color_33));
            txt_desc.setTextColor(ContextCompat.getColor(context, R.color.color_99));
        }

        helper.setText(R.id.txt_title, item.getAttributeItemName());
        // Prices are joined as plain doubles rather than formatted. A min of 12.5 and a max of 30
        // show as ¥12.5 ～ ¥30.0, and a null bound shows as ¥0.0.
        helper.setText(R.id.txt_price, "¥" + (item.getMinPrice() == null ? 0.0 : item.getMinPrice().doubleValue()) + " ～ ¥" + (item.getMaxPrice() == null ? 0.0 : item.getMaxPrice().doubleValue()));
        helper.setText(R.id.txt_desc, item.getRemark());
        ImageLoader.load(context, item.getPictureUrl(), (ImageView) helper.getView(R.id.img), 0);

    }

    /**
     * Call after the user picks a row; the full refresh clears the tint on the previously selected
     * row.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

}
