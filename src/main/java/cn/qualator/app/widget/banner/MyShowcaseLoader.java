/*
 * Fills a showcase banner page. Top, middle and bottom images come from a BannerBean, from an
 * advert's first media (middle only), or from a plain String (middle only). A looping vertical
 * float animation is then put on the middle image. The animator is kept in the image's tag under
 * R.id.img_middle. When a recycled view is bound again, the old animator is cancelled and
 * replaced, and only one attach listener is ever added per view. That listener starts or cancels
 * whatever animator the tag holds as the view enters or leaves the window.
 */
package cn.qualator.app.widget.banner;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.utils.glide.GlideUtils;

import com.jkdsking.banner.AdvertBannerInfo;
import com.jkdsking.banner.BannerBean;
import com.jkdsking.banner.listener.OnVideoStateListener;

import java.util.List;

public class MyShowcaseLoader extends ShowcaseLoader {
    @Override
    public void displayView(Context context, Object path, View view, OnVideoStateListener videoStateListener) {
        ImageView imgMiddle = (ImageView) view.findViewById(R.id.img_middle);
        ImageView imgTop = (ImageView) view.findViewById(R.id.img_top);
        ImageView imgBottom = (ImageView) view.findViewById(R.id.img_bottom);
        ImageView imgLight = (ImageView) view.findViewById(R.id.img_light);
        if (path != null) {
            // Only finalBottom has a default. Because of it, only a BannerBean ever sets a bottom
            // image, and the other two branches leave it empty.
            String finalUrl, finalTop, finalBottom = "";
            if (path instanceof BannerBean) {
                BannerBean bannerBean = (BannerBean) path;
                finalUrl = bannerBean.getImage();
                finalTop = bannerBean.getCupboard_top_image();
                finalBottom = bannerBean.getCupboard_bottom_image();
            } else if (path instanceof AdvertBannerInfo) {
                // An advert material (the newer mall home's) fills the middle image with its first media.
                List<AdvertBannerInfo.MaterialMedias> medias = ((AdvertBannerInfo) path).getMaterialMedias();
                finalUrl = medias == null || medias.isEmpty() ? "" : medias.get(0).mediaUrl;
                finalTop = "";
            } else {
                finalUrl = (String) path;
                finalTop = "";
            }
            // The top and bottom images are fitted to fixed heights of 68 dp and 50 dp, converted
            // to pixels for this context.
            GlideUtils.loadBitmapFitHeight(context, finalTop, imgTop, 0, AppUtils.dpToPx(context, 68));
            GlideUtils.loadImageWithoutAnimation(context, finalUrl, imgMiddle, 0);
            GlideUtils.loadBitmapFitHeight(context, finalBottom, imgBottom, 0, AppUtils.dpToPx(context, 50));
        }

        // This runs even when path is null. translationY is in pixels: 0 to 15 px in the first 1.5
        // s, 15 to -15 px in the next 1.5 s, then the reverse pass, repeating while the view is attached.
        Object previous = imgMiddle.getTag(R.id.img_middle);
        // An animator in the tag means an earlier bind already added the attach listener. So only
        // the old animator is cancelled here. The listener reads the tag on each callback, so it
        // will pick up the new animator stored below.
        if (previous instanceof ObjectAnimator) {
            ((ObjectAnimator) previous).cancel();
        } else {
            // Adding this only on the first bind keeps listeners from piling up on recycled views.
            // Scrolling off cancels the animation and scrolling back starts it again.
            imgMiddle.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    Object anim = v.getTag(R.id.img_middle);
                    if (anim instanceof ObjectAnimator && !((ObjectAnimator) anim).isStarted()) {
                        ((ObjectAnimator) anim).start();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    Object anim = v.getTag(R.id.img_middle);
                    if (anim instanceof ObjectAnimator) {
                        ((ObjectAnimator) anim).cancel();
                    }
                }
            });
        }
        ObjectAnimator moveY = ObjectAnimator.ofFloat(imgMiddle, "translationY",
                0, 15, -15);

        moveY.setRepeatMode(ValueAnimator.REVERSE);
        moveY.setRepeatCount(ValueAnimator.INFINITE);
        moveY.setInterpolator(new LinearInterpolator());
        moveY.setDuration(3000);
        // The tag has to be set before any attach callback, because the listener finds the
        // animator only through it.
        imgMiddle.setTag(R.id.img_middle, moveY);
        // A view that is not yet attached is left to onViewAttachedToWindow to start.
        if (imgMiddle.isAttachedToWindow()) {
            moveY.start();
        }

    }
}
