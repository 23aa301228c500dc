/*
 * Fills a favorited pet product row with a struck-through old price, a selection check, an image,
 * the description and the current price. The check is visible only in edit mode, and its icon
 * follows the item's selection flag. setEditMode only stores the flag, so rows show a change when
 * they are next bound.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.ProductPet;
import cn.qualator.app.utils.glide.GlideUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class CollectPetAdapter extends BaseQuickAdapter<ProductPet, BaseViewHolder> {
    private Context context;
    private NumberFormat priceFormat;
    private boolean editMode;

    public CollectPetAdapter(Context context) {
        super(R.layout.item_collect_goods, null);
        this.context = context;
        // No symbols are given, so the decimal separator follows the device's default locale. A
        // price of 12.5 formats with two decimals.
        priceFormat = new DecimalFormat("#########0.00");
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductPet item) {
        TextView txt_old_price = helper.getView(R.id.txt_old_price);
        txt_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        helper.addOnClickListener(R.id.img_check);
        ImageView img_check = helper.getView(R.id.img_check);
        if (editMode) {
            img_check.setVisibility(View.VISIBLE);
        } else {
            img_check.setVisibility(View.GONE);
        }
        // The icon is set even when the check is hidden, so it is already correct once edit mode
        // shows it.
        img_check.setImageResource(item.isSelect() ? R.drawable.icon_delete_check : R.drawable.icon_delete_uncheck);
        List<String> photos = item.getPhotos();
        if (photos != null && photos.size() > 0) {
            GlideUtils.loadImage(context, photos.get(0), helper.getView(R.id.img_head),0);
        } else if (!TextUtils.isEmpty(item.getVideo())) {
            GlideUtils.loadVideoSnapshotIfUrl(context, item.getVideo(), helper.getView(R.id.img_head),0);
        } else {
            // With neither photos nor video, any pending load is cancelled and the drawable
            // dropped, so a recycled row doesn't show another item's image.
            Glide.with(context).clear((ImageView) helper.getView(R.id.img_head));
            ((ImageView) helper.getView(R.id.img_head)).setImageDrawable(null);
        }
        helper.setText(R.id.txt_name, item.getDesc());
        // For example, a price of 88 shows as "￥88.00".
        helper.setText(R.id.txt_current_price, "￥" + priceFormat.format(item.getPrice()));
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}
