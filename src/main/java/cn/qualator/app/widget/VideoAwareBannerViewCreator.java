/*
 * Builds one banner page from a media URL: inflates the zoom item layout, then tests the URL
 * against a video-extension pattern, showing the switch icon and loading a video snapshot for
 * videos, or hiding the icon and loading an image otherwise, with an 800-pixel-wide resize on
 * "mediabucket.oss" URLs.
 */
package cn.qualator.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.utils.glide.GlideUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoAwareBannerViewCreator implements com.ms.banner.holder.BannerViewHolder<String> {

    /**
     * Case-sensitive: find() accepts these letters only as the file extension ending the URL
     * path, optionally followed by a query string or fragment.
     */
    private String videoRegex = "\\.(mp4|3gp|flv|avi|rm|rmvb|vob|wmv|mov)([?#].*)?$";
    @Override
    @SuppressLint("InflateParams")
    public View createView(Context context, int position, String url) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.banner_item_zoom, null);

        final ImageView img = view.findViewById(R.id.img);
        final ImageView switchImg = view.findViewById(R.id.img_switch);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // e.g. "a/b.mp4?t=1" matches and is treated as a video, while "a/b.MP4" or "a/mp4.jpg" do
        // not match and go to the image branch.
        Pattern pattern = Pattern.compile(videoRegex);
        Matcher matcher = pattern.matcher(url);

        if (matcher.find()){
            //视频
            switchImg.setVisibility(View.VISIBLE);
            // The resize query is added only in the image branch, so video URLs reach the snapshot
            // loader unchanged.
            GlideUtils.loadVideoSnapshotIfUrl(context, url, img, 0);
        }else {
            //图片
            if (!TextUtils.isEmpty(url) && url.contains("mediabucket.oss")){
                url += "?x-oss-process=image/resize,w_800";
            }
            switchImg.setVisibility(View.GONE);
            GlideUtils.loadImageDataStrategy(context, url, img, 0);
        }

        return view;
    }

}
