/*
 * Shows a strip of SKU thumbnails and outlines the one at selectedPosition. Each thumbnail is the
 * first picture either of the SKU itself or, for a SKU with children, of its first child.
 */
package cn.qualator.app.ui.home.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.PetSku;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundRelativeLayout;

import java.util.List;

public class PetSkuAdapter extends BaseQuickAdapter<PetSku, BaseViewHolder> {

    /**
     * Starts at 0. Unlike the size and format lists, the setter refreshes every row itself.
     */
    private int selectedPosition = 0;

    private Context context;

    public PetSkuAdapter(Context context) {
        super(R.layout.item_goods_sku, null);
        this.context = context;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, PetSku item) {
        List<String> pics = null;
        List<PetSku> skus = item.getChildren();
        // A parent SKU shows its first child's pictures. A null first child or an empty child list
        // leaves pics null.
        if (skus != null && skus.size() > 0) {
            List<PetSku> childs = item.getChildren();
            if (childs != null && childs.size() > 0) {
                PetSku child = childs.get(0);
                if (child != null) {
                    pics = child.getSkuPictureUrls();
                }
            }
        } else {
            pics = item.getSkuPictureUrls();
        }
        // The image is loaded only when at least one picture URL exists.
        if (pics != null && pics.size() > 0) {
            ImageLoader.loadImage(context, pics.get(0), holder.getView(R.id.img), 0);
        }

        RoundRelativeLayout rlBg = holder.getView(R.id.rl_bg);
        rlBg.setStrokeColor(ContextCompat.getColor(context, selectedPosition == holder.getLayoutPosition() ? R.color.color_88A3CC : R.color.white));
    }
}
