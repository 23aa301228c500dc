/*
 * Loads banner slide images with Glide. A BannerBean's image URL or a plain String path gets the
 * fixed resize query appended and is passed to GlideUtils.loadImageSimple, and a null path leaves
 * the ImageView as it was.
 */
package cn.qualator.app.widget.banner;

import android.content.Context;
import android.widget.ImageView;

import cn.qualator.app.utils.glide.GlideUtils;

import com.jkdsking.banner.BannerBean;
import com.jkdsking.banner.listener.OnVideoStateListener;
import com.jkdsking.banner.loader.ImageLoader;

/**
 * Description: 网页地址图片 加载工具类
 */
public class GlideImageLoader extends ImageLoader {
    private float radius = 0f;

    public GlideImageLoader() {
    }

    public GlideImageLoader(float radius) {
        this.radius = radius;
    }

    @Override
    public void displayView(Context context, Object path, ImageView imageView,OnVideoStateListener listener) {
        if (path != null) {
            String finalUrl;
            if (path instanceof BannerBean) {
                BannerBean bannerBean = (BannerBean) path;
                finalUrl = bannerBean.getImage() + "?x-oss-process=image/resize,w_800";
            } else {
                // Any path that is not a BannerBean is cast to String, so another type throws
                // ClassCastException here.
                finalUrl = (String) path + "?x-oss-process=image/resize,w_800";
            }
            GlideUtils.loadImageSimple(context, finalUrl, imageView, 0);
        }
    }
}
