/*
 * Static helpers that start Glide loads into an ImageView, each with its own mix of disk and
 * memory caching, placeholder and error drawables, animation and decode size. Many loaders first
 * add a server-side width resize query to qualator.oss URLs, and the video snapshot helpers add a
 * snapshot query so that a still jpg frame is fetched. Several loaders target a SimpleTarget
 * rather than the view. When the drawable or bitmap arrives they compute new dimensions from its
 * size, write them into the view's LayoutParams and then set the image. Two GIF helpers limit
 * playback through a RequestListener, and two methods clear Glide's disk and memory caches; no
 * state is kept between calls.
 */
package cn.qualator.app.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

/**
 * Holds only static methods. Every loader returns at once, and the image arrives later on the main
 * thread through Glide's target.
 */
public class GlideUtils {

    /**
     * Shows defaultImgSrc while the load runs and again if it fails. The memory cache and the
     * default transition are left as Glide sets them.
     */
    public static void loadImage(Context context, String url, ImageView imageView, int defaultImgSrc) {
        // The resize query is added only to non-empty URLs that contain qualator.oss and have no
        // x-oss-process=image directive yet. A URL that already went through here is not resized
        // twice. Null and empty URLs reach Glide unchanged.
        if (!TextUtils.isEmpty(url) && url.contains("qualator.oss") && !url.contains("x-oss-process=image")) {
            // The query starts with a question mark. For example, a URL ending in /a.jpg becomes
            // .../a.jpg?x-oss-process=image/resize,w_500.
            url += "?x-oss-process=image/resize,w_500";
        }
        RequestOptions options = new RequestOptions();
        // ALL stores both the fetched data and the decoded, transformed result on disk, so a later
        // load of the same URL at the same size can skip the network.
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        options.placeholder(defaultImgSrc);
        options.error(defaultImgSrc);
        // Glide.with(context) binds the request to the lifecycle of that context, so the load is
        // paused or cleared along with it.
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Glide clears the disk cache with blocking file work and refuses to do it on the main thread.
     * A call from the main thread therefore hands the work to a new thread and returns at once. A
     * call from any other thread clears synchronously before returning.
     */
    public static void clearDiskCache(final Context context) {
        try {
            // Comparing loopers identifies the main thread. A thread without a looper gets null
            // here and takes the synchronous branch.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(context).clearDiskCache();
            }
        } catch (Exception e) {
            // Exceptions raised on the calling thread are printed and not rethrown.
            e.printStackTrace();
        }
    }

    /**
     * Frees Glide's memory cache and bitmap pool; Glide requires this call on the main thread.
     * System.gc only asks the VM for a collection and does not wait for one.
     */
    public static void clearMemory(Context context) {
        System.gc();
        Glide.get(context).clearMemory();
    }

    /**
     * Same URL rewrite and full disk caching as loadImage, with Glide's default transition left in
     * place.
     */
    public static void loadImageDontAnimate(Context context, String url, ImageView imageView, int defaultImgSrc) {
        if (!TextUtils.isEmpty(url) && url.contains("qualator.oss") && !url.contains("x-oss-process=image")) {
            url += "?x-oss-process=image/resize,w_500";
        }
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        // skipMemoryCache(true) bypasses Glide's memory cache for both reading and writing, while
        // the disk cache above still serves repeated loads.
        options.skipMemoryCache(true);
        options.placeholder(defaultImgSrc);
        options.error(defaultImgSrc);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Loads url exactly as given, with defaultImgSrc shown while loading and on failure.
     */
    public static void loadImageDataStrategy(Context context, String url, ImageView imageView, int defaultImgSrc) {
        RequestOptions options = new RequestOptions();
        // NONE writes nothing to disk. With the memory cache also skipped, no copy of the image is
        // kept, and every call fetches and decodes anew.
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        options.skipMemoryCache(true);
        options.placeholder(defaultImgSrc);
        options.error(defaultImgSrc);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Same uncached load as loadImageDataStrategy, except that a qualator.oss URL first gets the
     * width-500 resize query, so a smaller image is fetched each time.
     */
    public static void loadImageDataStrategyResized(Context context, String url, ImageView imageView, int defaultImgSrc) {
        if (!TextUtils.isEmpty(url) && url.contains("qualator.oss") && !url.contains("x-oss-process=image")) {
            url += "?x-oss-process=image/resize,w_500";
        }
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        options.skipMemoryCache(true);
        options.placeholder(defaultImgSrc);
        options.error(defaultImgSrc);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Loads a drawable and sizes the view to the given width, with a height that keeps the image's
     * aspect ratio. The view's LayoutParams are read and changed in place, so they must exist
     * before the image arrives. The default disk cache strategy applies.
     */
    public static void loadDrawableFitWidth(Context context, String url, final ImageView imageView,
                                            int defaultImgSrc, final int width) {
        if (!TextUtils.isEmpty(url) && url.contains("qualator.oss") && !url.contains("x-oss-process=image")) {
            // This loader asks the server for width 750 rather than 500.
            url += "?x-oss-process=image/resize,w_750";
        }
        RequestOptions options = new RequestOptions();
        // dontAnimate turns off animation for the loaded resource, so the drawable appears at
        // once.
        options.dontAnimate();
        options.placeholder(defaultImgSrc);
        options.error(defaultImgSrc);
        Glide.with(context)
                .asDrawable()
                .apply(options)
                .load(url)
                .into(new SimpleTarget<Drawable>() {
                    // Runs on the main thread after decoding. SimpleTarget's default size is the
                    // original size, so Glide does not downsample to the view's measured size.
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        //calculate ratio
                        int originW = resource.getIntrinsicWidth();
                        int originH = resource.getIntrinsicHeight();
                        int newH;
                        if (originH != 0) {
                            // Integer math multiplies before dividing to keep precision. Width 750
                            // with a 500x1000 image gives 750*1000/500 = 1500.
                            newH = width * originH / originW;
                        } else {
                            // Without an intrinsic height, a fixed 750:1334 portrait shape is
                            // used. Width 375 gives 375*1334/750 = 667.
                            newH = width * 1334 / 750;
                        }
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        layoutParams.width = width;
                        layoutParams.height = newH;
                        // setLayoutParams requests a new layout pass with the computed size, and
                        // the image is set after it.
                        imageView.setLayoutParams(layoutParams);
                        imageView.setImageDrawable(resource);
                    }
                });
    }

    /**
     * Adds the width-800 resize for qualator.oss URLs, uses the default disk caching and keeps the
     * memory cache on. No dontAnimate is applied, so Glide's default transition still runs.
     */
    public static void loadImageWithoutAnimation(Context context, String url, ImageView imageView, int defaultImgSrc) {
        if (!TextUtils.isEmpty(url) && url.contains("qualator.oss") && !url.contains("x-oss-process=image")) {
            url += "?x-oss-process=image/resize,w_800";
        }
        RequestOptions options = new RequestOptions();
        // false is Glide's default, so memory caching stays enabled.
        options.skipMemoryCache(false);
        options.placeholder(defaultImgSrc);
        options.error(defaultImgSrc);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Like loadDrawableFitWidth, but with the width-500 resize, full disk caching and handling for
     * a view that has no LayoutParams.
     */
    public static void loadDrawableFixedWidth(Context context, String url, final ImageView imageView,
                                              int defaultImgSrc, final int width) {

        if (!TextUtils.isEmpty(url) && url.contains("qualator.oss") && !url.contains("x-oss-process=image")) {
            url += "?x-oss-process=image/resize,w_500";
        }
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        options.dontAnimate();
        options.placeholder(defaultImgSrc);
        options.error(defaultImgSrc);
        Glide.with(context)
                .asDrawable()
                .apply(options)
                .load(url)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // imageView is a captured final parameter, so this check only matters when
                        // the caller passed null.
                        if (imageView == null) {
                            return;
                        }
                        int originW = resource.getIntrinsicWidth();
                        int originH = resource.getIntrinsicHeight();
                        // Square fallback: with no intrinsic height, the view becomes width x
                        // width.
                        int newH = width;
                        //calculate ratio
                        if (originH != 0) {
                            // For example, width 300 and a 400x200 image give 300*200/400 = 150,
                            // so the view is 300x150.
                            newH = width * originH / originW;
                        }
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        if (layoutParams != null) {
                            layoutParams.width = width;
                            layoutParams.height = newH;
                        } else {
                            // A view without LayoutParams gets a new plain ViewGroup.LayoutParams
                            // that holds just the computed size.
                            layoutParams = new ViewGroup.LayoutParams(width, newH);
                        }

                        imageView.setLayoutParams(layoutParams);
                        imageView.setImageDrawable(resource);
                    }
                });
    }

    /**
     * The image's longer side takes the matching bound, and the other side scales to keep the
     * ratio. When the box's shape differs from the image's, that other side can exceed its bound:
     * box 300x100 with a 400x300 image gives 300x225.
     */
    public static void loadDrawableFitRatio(Context context, String url, final ImageView imageView, int defaultImgSrc,
                                            final int width, final int height) {
        if (!TextUtils.isEmpty(url) && url.contains("qualator.oss") && !url.contains("x-oss-process=image")) {
            url += "?x-oss-process=image/resize,w_500";
        }
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        options.dontAnimate();
        options.placeholder(defaultImgSrc);
        options.error(defaultImgSrc);
        Glide.with(context)
                .asDrawable()
                .apply(options)
                .load(url)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        int originW = resource.getIntrinsicWidth();
                        int originH = resource.getIntrinsicHeight();
                        int newW = width;
                        int newH = height;
                        //calculate ratio
                        if (originH != 0 && originW != 0) {
                            // Landscape or square images keep the width and scale the height. Box
                            // 300x200 with a 400x200 image gives 200*300/400 = 150, so the view is
                            // 300x150.
                            if (originW >= originH) {
                                newH = originH * newW / originW;
                            } else {
                                // Portrait images keep the height and scale the width. Box 300x200
                                // with a 200x400 image gives 200*200/400 = 100, so the view is
                                // 100x200.
                                newW = originW * newH / originH;
                            }
                        } else {
                            // When either intrinsic side is zero, the height follows a fixed 1.34
                            // width-to-height ratio. Width 300 gives (int) 223.88 = 223.
                            newH = (int) (newW / 1.34);
                        }
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        if (layoutParams != null) {
                            layoutParams.width = newW;
                            layoutParams.height = newH;
                        } else {
                            layoutParams = new ViewGroup.LayoutParams(newW, newH);
                        }

                        imageView.setLayoutParams(layoutParams);
                        imageView.setImageDrawable(resource);
                    }
                });
    }

    /**
     * Plays a GIF once and then hides the view. The listener runs before the target receives the
     * GifDrawable, so the loop count and the end callback are in place before playback starts. No
     * error drawable or disk strategy is set here.
     */
    public static void loadGifHideOnEnd(Context context, String url, final ImageView imageView, int defaultImgSrc) {
        RequestOptions options = new RequestOptions();
        options.placeholder(defaultImgSrc);
        // asGif needs data that decodes as a GIF; anything else fails and reaches onLoadFailed.
        Glide.with(context).asGif().listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target,
                                        boolean isFirstResource) {
                // Returning false lets Glide carry on with its normal failure handling on the
                // target.
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                if (resource instanceof GifDrawable) {
                    // A loop count of 1 stops the GIF after one pass, which is what allows
                    // onAnimationEnd to fire.
                    resource.setLoopCount(1);
                }
                resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        if (imageView != null) {
                            // GONE also gives up the view's space in the layout, not just its
                            // pixels.
                            imageView.setVisibility(View.GONE);
                        }
                    }
                });
                // false means the listener did not consume the resource, so Glide still sets it on
                // imageView and starts it.
                return false;
            }
        }).load(url).apply(options).into(imageView);

    }

    /**
     * Loads a GIF with full disk caching, and isLoop decides whether it repeats. When isLoop is
     * true, Glide's default loop behaviour is kept.
     */
    public static void loadGifConditional(Context context, final boolean isLoop, String url, ImageView imageView,
                                          int defaultImgSrc) {
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        options.placeholder(defaultImgSrc);
        Glide.with(context).asGif().listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target,
                                        boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                // Only a false isLoop changes anything here: the GIF then stops after one pass.
                if (!isLoop) {
                    if (resource instanceof GifDrawable) {
                        resource.setLoopCount(1);
                    }
                }
                return false;
            }
        }).load(url).apply(options).into(imageView);
    }

    /**
     * Minimal load with full disk caching and a placeholder. It has no URL rewrite and no separate
     * error drawable.
     */
    public static void loadImageSimple(Context context, String url, ImageView imageView, int defaultDrawableId) {
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        options.placeholder(defaultDrawableId);
        Glide.with(context)
                .load(url)
                .apply(options).into(imageView);
    }

    /**
     * Decodes a Bitmap and sizes the view to the given height, with a width that keeps the
     * bitmap's ratio. qualator.oss URLs are first resized to width 800.
     */
    public static void loadBitmapFitHeight(Context context, String url, final ImageView imageView, int
            defaultImgSrc, final int height) {
        if (!TextUtils.isEmpty(url) && url.contains("qualator.oss") && !url.contains("x-oss-process=image")) {
            url += "?x-oss-process=image/resize,w_800";
        }
        RequestOptions options = new RequestOptions();
        options.placeholder(defaultImgSrc);
        options.error(defaultImgSrc);
        Glide.with(context)
                .asBitmap()
                .apply(options)
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int originW = resource.getWidth();
                        int originH = resource.getHeight();
                        int newW = height;
                        //calculate ratio
                        if (originH != 0 && originW != 0) {
                            // For example, height 200 and an 800x400 bitmap give 200*800/400 =
                            // 400, so the view becomes 400x200. With a zero side, the view stays
                            // height x height.
                            newW = height * originW / originH;
                        }

                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        if (layoutParams != null) {
                            layoutParams.height = height;
                            layoutParams.width = newW;
                        } else {
                            layoutParams = new ViewGroup.LayoutParams(newW, height);
                        }
                        imageView.setLayoutParams(layoutParams);
                        imageView.setImageBitmap(resource);
                    }
                });
    }

    /**
     * The view width always becomes boxWidth. The height is either boxHeight or the image height
     * scaled to boxWidth, whichever the ratio test picks. Float bounds are truncated to int
     * pixels.
     */
    public static void loadDrawableFitBox(Context context, String url, final ImageView imageView, int defaultImgSrc,
                                          final float boxWidth, final float boxHeight) {
        if (!TextUtils.isEmpty(url) && url.contains("qualator.oss") && !url.contains("x-oss-process=image")) {
            url += "?x-oss-process=image/resize,w_500";
        }
        RequestOptions options = new RequestOptions();
        options.dontAnimate();
        options.placeholder(defaultImgSrc);
        options.error(defaultImgSrc);
        Glide.with(context).asDrawable().apply(options)
                .load(url)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (imageView == null) {
                            return;
                        }
                        int originW = resource.getIntrinsicWidth();
                        int originH = resource.getIntrinsicHeight();
                        int newW = (int) boxWidth;
                        int newH = (int) boxHeight;
                        if (originH != 0 && originW != 0) {
                            // The height/width ratios are compared in float, so integer division
                            // cannot flatten them. Box 300x400 has ratio 1.33: a 200x600 image
                            // (3.0) takes the box size, while a 600x300 image (0.5) takes the else
                            // branch.
                            if (originH * 1.0f / originW > boxHeight * 1.0f / boxWidth) {
                                // taller than the box: fill the box
                                newW = (int) boxWidth;
                                newH = (int) boxHeight;
                            } else {
                                // scale the height to the box width
                                newW = (int) boxWidth;
                                // The product is computed in float before the cast: 300*300/600 =
                                // 150.0, giving 300x150. The height never exceeds boxHeight here,
                                // because this branch runs only when the image ratio is at most
                                // the box ratio.
                                newH = (int) (boxWidth * originH / originW);
                            }
                        }
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        if (layoutParams != null) {
                            layoutParams.width = newW;
                            layoutParams.height = newH;
                        } else {
                            layoutParams = new ViewGroup.LayoutParams(newW, newH);
                        }
                        imageView.setLayoutParams(layoutParams);
                        imageView.setImageDrawable(resource);
                    }
                });

    }

    /**
     * Full disk caching without memory-cache reuse, on the URL exactly as given.
     */
    public static void loadImageCached(Context context, String url, ImageView imageView, int defaultImgSrc) {
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        options.skipMemoryCache(true);
        options.placeholder(defaultImgSrc);
        options.error(defaultImgSrc);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * override(width, height) sets the size Glide loads for instead of waiting to measure the
     * view. With both caches off, every call refetches. The view's LayoutParams are not touched.
     */
    public static void loadDrawableOverrideSize(Context context, String url, ImageView imageView, int defaultImgSrc,
                                                int width, int height) {
        if (!TextUtils.isEmpty(url) && url.contains("qualator.oss") && !url.contains("x-oss-process=image")) {
            url += "?x-oss-process=image/resize,w_500";
        }
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        options.skipMemoryCache(true);
        options.dontAnimate();
        options.override(width, height);
        options.placeholder(defaultImgSrc);
        options.error(defaultImgSrc);
        Glide.with(context)
                .asDrawable()
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Despite the names, the view takes the given size as its width and the height follows the
     * image's ratio: the callers (StoreImageAdapter, AgeImageAdapter) pass the row width.
     */
    public static void loadDrawableFitHeight(Context context, String url, final ImageView imageView, int defaultImgSrc,
                                             final int height) {
        if (!TextUtils.isEmpty(url) && url.contains("qualator.oss") && !url.contains("x-oss-process=image")) {
            url += "?x-oss-process=image/resize,w_500";
        }
        RequestOptions options = new RequestOptions();
        // Both caches are off, so each call fetches and decodes again.
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        options.skipMemoryCache(true);
        options.dontAnimate();
        options.placeholder(defaultImgSrc);
        options.error(defaultImgSrc);
        Glide.with(context)
                .asDrawable()
                .apply(options)
                .load(url)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (imageView == null) {
                            return;
                        }
                        int originW = resource.getIntrinsicWidth();
                        int originH = resource.getIntrinsicHeight();
                        int newH = height;
                        //calculate ratio
                        if (originH != 0 && originW != 0) {
                            // For example, height 360 and a 400x300 image give 360*300/400 = 270,
                            // so the view is 360 wide and 270 tall. With a zero side, the view
                            // stays 360x360.
                            newH = height * originH / originW;
                        }
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        if (layoutParams != null) {
                            layoutParams.height = newH;
                            layoutParams.width = height;
                        } else {
                            layoutParams = new ViewGroup.LayoutParams(height, newH);
                        }

                        imageView.setLayoutParams(layoutParams);
                        imageView.setImageDrawable(resource);
                    }
                });
    }

    /**
     * Same as loadDrawableOverrideSize, except that full disk caching and the memory cache stay
     * on. The qualator.oss resize query is still applied.
     */
    public static void loadDrawableOverrideSizeNoResize(Context context, String url, ImageView imageView, int
            defaultImgSrc, int width, int height) {
        if (!TextUtils.isEmpty(url) && url.contains("qualator.oss") && !url.contains("x-oss-process=image")) {
            url += "?x-oss-process=image/resize,w_500";
        }
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        options.dontAnimate();
        options.override(width, height);
        options.placeholder(defaultImgSrc);
        options.error(defaultImgSrc);
        Glide.with(context)
                .asDrawable()
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * auto fit width and height by drawable size
     */
    public static void loadDrawableFitPortrait(Context context, String url, final ImageView imageView, int
            defaultImgSrc, final int minWidth, final int maxHeight) {
        if (!TextUtils.isEmpty(url) && url.contains("qualator.oss") && !url.contains("x-oss-process=image")) {
            url += "?x-oss-process=image/resize,w_500";
        }
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        options.dontAnimate();
        options.placeholder(defaultImgSrc);
        options.error(defaultImgSrc);
        Glide.with(context)
                .asDrawable()
                .apply(options)
                .load(url)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        int originW = resource.getIntrinsicWidth();
                        int originH = resource.getIntrinsicHeight();
                        int newW = minWidth;
                        int newH = maxHeight;
                        //calculate ratio
                        if (originH != 0 && originW != 0) {
                            // Landscape or square: the width stays minWidth and the height scales.
                            // minWidth 400 with an 800x400 image gives 400*400/800 = 200, so the
                            // view is 400x200.
                            if (originW >= originH) {
                                newH = originH * newW / originW;
                            } else {
                                // Portrait images ignore their own ratio and get half of each
                                // bound: minWidth 400 and maxHeight 600 give 200x300.
                                newW = minWidth / 2;
                                newH = maxHeight / 2;
                            }
                        } else {
                            // With an unknown size, the width is minWidth and the height is
                            // minWidth/1.34, truncated; 400 gives 298.
                            newH = (int) (minWidth / 1.34);
                        }
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        if (layoutParams != null) {
                            layoutParams.width = newW;
                            layoutParams.height = newH;
                        } else {
                            layoutParams = new ViewGroup.LayoutParams(newW, newH);
                        }
                        imageView.setLayoutParams(layoutParams);
                        imageView.setImageDrawable(resource);
                    }
                });
    }

    /**
     * auto fit width and height by video snapshot size
     */
    public static void loadVideoSnapshotFit(Context context, String url, final ImageView imageView,
                                            int defaultImgSrc, final int minWidth, final int maxHeight) {
        RequestOptions options = new RequestOptions();
        options.placeholder(defaultImgSrc);
        options.error(defaultImgSrc);
        // The snapshot query is added to every URL, so the server returns a jpg frame rather than
        // the video. The frame is then sized with the same landscape, portrait and fallback rules
        // as loadDrawableFitPortrait.
        Glide.with(context)
                .load(url + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast,ar_auto")
                .apply(options)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        int originW = resource.getIntrinsicWidth();
                        int originH = resource.getIntrinsicHeight();
                        int newW = minWidth;
                        int newH = maxHeight;
                        //calculate ratio
                        if (originH != 0 && originW != 0) {
                            if (originW >= originH) {
                                newH = originH * newW / originW;
                            } else {
                                newW = minWidth / 2;
                                newH = maxHeight / 2;
                            }
                        } else {
                            newH = (int) (minWidth / 1.34);
                        }
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        if (layoutParams != null) {
                            layoutParams.width = newW;
                            layoutParams.height = newH;
                        } else {
                            layoutParams = new ViewGroup.LayoutParams(newW, newH);
                        }
                        imageView.setLayoutParams(layoutParams);
                        imageView.setImageDrawable(resource);
                    }
                });
    }

    /**
     * Only http and https URLs get the snapshot query; any other string reaches Glide unchanged.
     * url must not be null, since startsWith is called on it first.
     */
    public static void loadVideoSnapshotIfUrl(Context context, String url, final ImageView imageView, int
            placeholderResId) {
        RequestOptions options = new RequestOptions();
        options.placeholder(placeholderResId);
        options.error(placeholderResId);
        RequestManager requestBuilder;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            requestBuilder = Glide.with(context);
            url = url + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast,ar_auto";
        } else {
            requestBuilder = Glide.with(context);
        }
        requestBuilder
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Shows the snapshot frame at a fixed width x height, whatever the frame's own size. The
     * view's existing LayoutParams are changed in place, so they must be set before the load
     * completes.
     */
    public static void loadVideoSnapshotFixedSize(Context context, String url, final ImageView imageView, int
            defaultImgSrc, final int width, final int height) {
        RequestOptions options = new RequestOptions();
        options.placeholder(defaultImgSrc);
        options.error(defaultImgSrc);
        Glide.with(context)
                .load(url + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast,ar_auto")
                .apply(options)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        layoutParams.height = height;
                        layoutParams.width = width;
                        imageView.setLayoutParams(layoutParams);
                        imageView.setImageDrawable(resource);
                    }
                });
    }

    /**
     * Uses the same float ratio test and box sizing as loadDrawableFitBox, applied to the snapshot
     * frame. There is no image resize query, and caching is Glide's default.
     */
    public static void loadVideoSnapshotFitRatio(Context context, String url, final ImageView imageView,
                                                 int defaultImgSrc, final float boxWidth, final float boxHeight) {
        RequestOptions options = new RequestOptions();
        options.placeholder(defaultImgSrc);
        options.error(defaultImgSrc);
        Glide.with(context)
                .load(url + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast,ar_auto")
                .apply(options)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        int originW = resource.getIntrinsicWidth();
                        int originH = resource.getIntrinsicHeight();
                        int newW = (int) boxWidth;
                        int newH = (int) boxHeight;
                        //calculate ratio
                        if (originH != 0 && originW != 0) {
                            // Box 320x180 has ratio 0.5625, so a 720x1280 frame (1.78) fills the
                            // box. A 1280x720 frame has the same ratio, which is not strictly
                            // greater, so its height becomes 320*720/1280 = 180.
                            if (originH * 1.0f / originW > boxHeight * 1.0f / boxWidth) {
                                // taller than the box: fill the box
                                newW = (int) boxWidth;
                                newH = (int) boxHeight;
                            } else {
                                // scale the height to the box width
                                newW = (int) boxWidth;
                                newH = (int) (boxWidth * originH / originW);
                            }
                        }
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        if (layoutParams != null) {
                            layoutParams.width = newW;
                            layoutParams.height = newH;
                        } else {
                            layoutParams = new ViewGroup.LayoutParams(newW, newH);
                        }

                        imageView.setLayoutParams(layoutParams);
                        imageView.setImageDrawable(resource);
                    }
                });
    }

    /**
     * Sizes the snapshot view to the given width, with a height that keeps the frame's ratio. When
     * a side is zero, the view is a square.
     */
    public static void loadVideoSnapshotFixedWidth(Context context, String url, final ImageView imageView,
                                                   int defaultImgSrc, final int width) {
        RequestOptions options = new RequestOptions();
        options.placeholder(defaultImgSrc);
        options.error(defaultImgSrc);
        Glide.with(context)
                .load(url + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast,ar_auto")
                .apply(options)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        int originW = resource.getIntrinsicWidth();
                        int originH = resource.getIntrinsicHeight();
                        int newH = width;
                        //calculate ratio
                        if (originH != 0 && originW != 0) {
                            // For example, width 320 and a 1280x720 frame give 720*320/1280 = 180.
                            newH = originH * width / originW;
                        }
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        if (layoutParams != null) {
                            layoutParams.width = width;
                            layoutParams.height = newH;
                        } else {
                            layoutParams = new ViewGroup.LayoutParams(width, newH);
                        }
                        imageView.setLayoutParams(layoutParams);
                        imageView.setImageDrawable(resource);
                    }
                });
    }
}
