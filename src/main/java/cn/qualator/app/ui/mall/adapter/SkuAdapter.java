/*
 * Shows SKU colour options, each with the first image of its carousel, and outlines the option at
 * selectedPosition in one colour and every other option in white.
 */
package cn.qualator.app.ui.mall.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.GoodsSkuColor;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundRelativeLayout;

import java.util.List;

public class SkuAdapter extends BaseQuickAdapter<GoodsSkuColor, BaseViewHolder> {
    /**
     * Starts at 0, so the first option is outlined before any choice is made.
     */
    private int selectedPosition = 0;
    private Context context;

    public SkuAdapter(Context context) {
        super(R.layout.item_goods_sku, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsSkuColor item) {
        // Only the first carousel image is used. A null or empty carousel clears the image.
        List<String> carousel = item.getCarousel();
        if (carousel != null && carousel.size() > 0) {
            GlideUtils.loadImageSimple(context, carousel.get(0), (ImageView) holder.getView(R.id.img), 0);
        } else {
            ((ImageView) holder.getView(R.id.img)).setImageDrawable(null);
        }
        RoundRelativeLayout roundLinearLayout = holder.getView(R.id.rl_bg);
        // The holder's layout position is compared with selectedPosition to pick the outline
        // colour.
        roundLinearLayout.setStrokeColor(ContextCompat.getColor(context, selectedPosition == holder.getLayoutPosition() ? R.color.color_88A3CC : R.color.white));
    }

    public void setSelectedPosition(int selectedPosition) {
        // Rebinds every row so both the previous and the new choice repaint.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
