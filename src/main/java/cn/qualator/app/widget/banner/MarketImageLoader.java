/*
 * A banner image loader that puts a MarketTagInfo.Pictures item's pictureUrl into the page's
 * ImageView through the app's ImageLoader.
 */
package cn.qualator.app.widget.banner;

import android.content.Context;
import android.widget.ImageView;

import cn.qualator.app.model.bean.MarketTagInfo;
import cn.qualator.app.utils.glide.ImageLoader;

import com.jkdsking.banner.listener.OnVideoStateListener;

/**
 * 市场标签轮播图：页面数据为标签图片（MarketTagInfo.Pictures）
 */
public class MarketImageLoader extends com.jkdsking.banner.loader.ImageLoader {

    @Override
    public void displayView(Context context, Object path, ImageView imageView, OnVideoStateListener listener) {
        // Any other object type is ignored, and the ImageView is left as it was.
        if (path instanceof MarketTagInfo.Pictures) {
            ImageLoader.loadImage(context, ((MarketTagInfo.Pictures) path).pictureUrl, imageView, 0);
        }
    }
}
