/*
 * Static facade for image loading. Every method except loadBitmap forwards its arguments unchanged
 * to one GlideUtils helper; loadBitmap calls Glide directly and blocks. The overloads that take a
 * width send loadImage and loadVideoFrame to different helpers than the plain forms do, so
 * choosing an overload chooses a loading strategy.
 */
package cn.qualator.app.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载入口，转给 GlideUtils 完成
 */
public class ImageLoader {

    /**
     * 加载图片（阿里云图片取 500 宽）
     */
    public static void loadImage(Context context, String url, ImageView imageView, int defaultImgSrc) {
        GlideUtils.loadImage(context, url, imageView, defaultImgSrc);
    }

    /**
     * 按给定宽度加载，高度随图片比例
     */
    public static void loadImage(Context context, String url, ImageView imageView, int defaultImgSrc, int width) {
        // The width is passed through as given, and how the height follows from it is left to
        // GlideUtils.
        GlideUtils.loadDrawableFitWidth(context, url, imageView, defaultImgSrc, width);
    }

    /**
     * 原图加载，不加缩放参数
     */
    public static void load(Context context, String url, ImageView imageView, int defaultImgSrc) {
        GlideUtils.loadImageSimple(context, url, imageView, defaultImgSrc);
    }

    /**
     * 九宫格图片
     */
    public static void loadGridImage(Context context, String url, ImageView imageView, int defaultImgSrc) {
        GlideUtils.loadImageDontAnimate(context, url, imageView, defaultImgSrc);
    }

    /**
     * 动图，isLoop 为 false 时只播一次
     */
    public static void loadImageWithOption(Context context, boolean isLoop, String url, ImageView imageView, int defaultImgSrc) {
        GlideUtils.loadGifConditional(context, isLoop, url, imageView, defaultImgSrc);
    }

    /**
     * 视频第一帧
     */
    public static void loadVideoFrame(Context context, String url, ImageView imageView, int defaultImgSrc) {
        GlideUtils.loadVideoSnapshotIfUrl(context, url, imageView, defaultImgSrc);
    }

    /**
     * 视频第一帧，按给定宽度
     */
    public static void loadVideoFrame(Context context, String url, ImageView imageView, int defaultImgSrc, int width) {
        GlideUtils.loadVideoSnapshotFixedWidth(context, url, imageView, defaultImgSrc, width);
    }

    /**
     * 同步取位图，须在子线程调用；失败返回 null
     */
    public static Bitmap loadBitmap(Context context, String url, int width, int height) {
        // submit(width, height).get() waits for the decode. Any failure is printed and turned into
        // null, including a bad url, an interrupt, or a main-thread call that Glide rejects, so
        // callers must check the result.
        try {
            return Glide.with(context).asBitmap().load(url).submit(width, height).get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
