/*
 * Builds and fills video slides for the banner. createView supplies a MyJzvdStd, and displayView
 * sets it up with the slide's URL, a center-cropped poster, a hidden fullscreen button and a state
 * listener. The listener handed to each displayView call is the one set on the player. A null url
 * skips setup entirely, so the view keeps whatever it showed before.
 */
package cn.qualator.app.widget.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.qualator.app.utils.glide.GlideUtils;

import com.jkdsking.banner.BannerBean;
import com.jkdsking.banner.listener.OnVideoStateListener;
import com.jkdsking.banner.loader.VideoLoader;

public class IjkVideoLoader extends VideoLoader {
    private float radius = 0f;
    private OnVideoStateListener mOnVideoStateListener;

    public IjkVideoLoader() {

    }

    public IjkVideoLoader(float radius) {
        this.radius = radius;
    }


    public IjkVideoLoader(float radius, OnVideoStateListener listener) {
        this.radius = radius;
        mOnVideoStateListener = listener;
    }

    @Override
    public View createView(Context context) {
        return new MyJzvdStd(context);
    }

    @Override
    public void displayView(Context context, Object url, View view,OnVideoStateListener listener) {
        if (url != null) {
            String finalUrl;
            String thumb;
            if (url instanceof BannerBean) {
                BannerBean bannerBean = (BannerBean) url;
                finalUrl = bannerBean.getJump_url();
                thumb = bannerBean.getImage();
                if (finalUrl.contains("video://")){
                    finalUrl = finalUrl.replace("video://","");
                }
            } else {
                finalUrl = (String) url;
                // A plain String slide has no separate poster image, so the empty thumb sends it
                // down the snapshot branch below.
                thumb = "";
            }
            // The view must be the one made by createView, since any other View type fails this
            // cast.
            MyJzvdStd jzvdStd = (MyJzvdStd) view;
            jzvdStd.setUp(finalUrl, "");
            jzvdStd.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            jzvdStd.fullscreenButton.setVisibility(View.INVISIBLE);
            // The poster gets the banner image when one is set. Otherwise it gets a snapshot taken from
            // the video URL itself.
            if (!TextUtils.isEmpty(thumb)) {
                GlideUtils.loadImageWithoutAnimation(context, thumb, jzvdStd.posterImageView, 0);
            } else {
                GlideUtils.loadVideoSnapshotIfUrl(context, finalUrl, jzvdStd.posterImageView, 0);
            }
            jzvdStd.setOnVideoStateListener(listener);
        }
    }
}
