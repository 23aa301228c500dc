/*
 * Builds one banner page from an image URL: inflates the other zoom item layout, sets its image to
 * center-crop and passes the URL unchanged to GlideUtils, with no video check or resize query.
 */
package cn.qualator.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.utils.glide.GlideUtils;

public class ZoomBannerViewCreator implements com.ms.banner.holder.BannerViewHolder<String> {
    @Override
    @SuppressLint("InflateParams")
    public View createView(Context context, int position, String url) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.banner_item_other_zoom, null);
        ImageView img = view.findViewById(R.id.img);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.loadImageDataStrategy(context, url, img, 0);

        return view;
    }

}
