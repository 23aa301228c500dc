/*
 * Shows photo thumbnails as squares three to a row, and puts the number set by setCount on the
 * last thumbnail when that number is positive.
 */
package cn.qualator.app.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SoldPetPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    private int itemSize;
    private int count;

    public SoldPetPicAdapter(Context context) {
        super(R.layout.item_sold_pet_pic, null);
        this.context = context;
        // On a 360dp screen itemSize is 360 - 90 = 270dp, so each thumbnail is 90dp square.
        itemSize = AppUtils.getScreenWidth(context) - AppUtils.dpToPx(context, 34f * 2 + 22);
    }

    @Override
    protected void convert(BaseViewHolder holder, String url) {
        ImageView iv = holder.getView(R.id.img);
        TextView tv = holder.getView(R.id.txt_num);
        ViewGroup.LayoutParams params = iv.getLayoutParams();
        params.width = itemSize / 3;
        params.height = itemSize / 3;
        iv.setLayoutParams(params);
        GlideUtils.loadDrawableOverrideSizeNoResize(context, url, iv, 0, itemSize / 3, itemSize / 3);
        tv.setText("" + count);
        // The number is hidden on every other cell, and on the last one too when count is zero or
        // negative.
        tv.setVisibility(count > 0 && holder.getLayoutPosition() == getItemCount() - 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Only stores the number and does not refresh bound rows, so call it before the data is set.
     */
    public void setCount(int count) {
        this.count = count;
    }
}
