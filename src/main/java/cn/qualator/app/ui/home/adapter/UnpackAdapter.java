/*
 * Binds Trend items into square grid cells a third of the row width wide, using the first photo,
 * else a video snapshot, else an empty image.
 */
package cn.qualator.app.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Trend;
import cn.qualator.app.utils.glide.GlideUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UnpackAdapter extends BaseQuickAdapter<Trend, BaseViewHolder> {

    private Context context;
    private int itemSize;

    public UnpackAdapter(Context context) {
        super(R.layout.item_unpack, null);
        this.context = context;
        // On a 360dp screen itemSize is 360 - 42 = 318dp, which gives 106dp cells.
        itemSize = AppUtils.getScreenWidth(context) - AppUtils.dpToPx(context, 16f * 2 + 10);
    }

    @Override
    protected void convert(BaseViewHolder holder, Trend data) {
        ImageView iv = holder.getView(R.id.img);
        ViewGroup.LayoutParams params = iv.getLayoutParams();
        // The square size is set on every bind, before any image is loaded.
        params.width = itemSize / 3;
        params.height = itemSize / 3;
        iv.setLayoutParams(params);
        List<String> images = data.getPhotos();
        if (images != null && images.size() > 0) {
            GlideUtils.loadDrawableOverrideSizeNoResize(context, data.getPhotos().get(0), iv, 0, itemSize, itemSize);
        } else if (!TextUtils.isEmpty(data.getVideo())) {
            GlideUtils.loadVideoSnapshotIfUrl(context, data.getVideo(), iv, 0);
        } else {
            // Clearing the Glide request and the drawable stops a recycled cell from keeping the
            // previous item's image.
            Glide.with(context).clear(iv);
            iv.setImageDrawable(null);
        }
    }
}
