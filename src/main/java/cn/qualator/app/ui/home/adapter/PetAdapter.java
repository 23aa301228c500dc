/*
 * Binds pet listings into a two-column grid of square cards. A listing flagged as an ad shows an
 * auto-playing banner instead, sized to a normal card's height. The type given at construction
 * decides whether the seller row or the sold stamp is visible. Covers come from the first photo or
 * a video snapshot. While the attached RecyclerView is flinging, Glide requests for the context
 * are paused, and they resume afterwards; that listener is added on attach and removed on detach.
 */
package cn.qualator.app.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.util.AppUtils;
import app.util.JumpRouter;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.PetList;
import cn.qualator.app.model.bean.UserInfo;
import cn.qualator.app.utils.glide.GlideUtils;
import cn.qualator.app.widget.banner.GlideImageLoader;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jkdsking.banner.Banner;
import com.jkdsking.banner.BannerBean;
import com.jkdsking.banner.listener.OnBannerListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class PetAdapter extends BaseQuickAdapter<PetList, BaseViewHolder> {
    private Context context;
    private int itemWidth;
    /**
     * Read in convert: 1 shows the seller row, 2 hides both the seller row and the sold stamp, 3
     * shows only the stamp; any other value leaves both views as the reused row had them.
     */
    private int type = 1;
    private GlideImageLoader imageLoader;
    /**
     * Always two decimals with a dot separator whatever the device locale, and no grouping: 12.5
     * prints as "12.50" and 1234 as "1234.00".
     */
    private DecimalFormat priceFormat = new DecimalFormat("#########0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    private RecyclerView.OnScrollListener scrollListener;

    public PetAdapter(Context context, int type) {
        super(R.layout.item_home_pet, null);
        this.context = context;
        this.type = type;
        // Half of the screen width left after 26dp of margins: on a 1080 px screen at density 3,
        // (1080 - 78) / 2 = 501 px per card.
        this.itemWidth = (AppUtils.getScreenWidth(context) - AppUtils.dpToPx(this.context, 26f)) / 2;
    }

    private void setupBanner(Banner banner, List<BannerBean> banners) {
        banner.isAutoPlay(true);
        // The delay grows with the banner count: three banners give 4500 ms.
        banner.setDelayTime(banners.size() * 1500);
        if (imageLoader == null) {
            imageLoader = new GlideImageLoader();
        }
        banner.setImageLoader(imageLoader);
        banner.setBannerStyle(1);
        banner.setImages(banners);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                BannerBean bannerBean = banners.get(position);
                if (bannerBean != null) {
                    JumpRouter.handleBannerJump(context, bannerBean);
                }
            }
        });
        banner.start();
    }

    /**
     * A null or finishing activity counts as destroyed; isDestroyed exists only from API 17
     * (JELLY_BEAN_MR1), so older devices rely on the finishing check alone.
     */
    public static boolean isActivityDestroyed(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return activity.isDestroyed();
        }
        return false;
    }

    @Override
    protected void convert(BaseViewHolder holder, PetList petList) {
        ImageView imgSold = holder.getView(R.id.img_sold);
        LinearLayout sellerLayout = holder.getView(R.id.ll_seller);
        switch (type) {
            case 1:
                sellerLayout.setVisibility(View.VISIBLE);
                imgSold.setVisibility(View.GONE);
                break;
            case 2:
                sellerLayout.setVisibility(View.GONE);
                imgSold.setVisibility(View.GONE);
                break;
            case 3:
                sellerLayout.setVisibility(View.GONE);
                imgSold.setVisibility(View.VISIBLE);
                break;
        }

        ImageView img = holder.getView(R.id.img);
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemWidth;
        img.setLayoutParams(layoutParams);
        // Hidden on each bind; only the video-snapshot branch below shows it again.
        holder.setVisible(R.id.img_video, false);
        FrameLayout fl_banner = holder.getView(R.id.fl_banner);
        Banner banner = holder.getView(R.id.banner);
        LinearLayout ll_view = holder.getView(R.id.ll_view);

        // Runs once after the next layout pass, removing itself first so it cannot fire again. For
        // the first four positions it gives the banner frame the measured height of the card
        // content, so an ad lines up with the card beside it; a zero height is skipped.
        ll_view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ll_view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (holder.getLayoutPosition() < 4) {
                    int height = ll_view.getHeight();
                    if (height != 0) {
                        ViewGroup.LayoutParams layoutParams = fl_banner.getLayoutParams();
                        layoutParams.width = itemWidth;
                        layoutParams.height = height;
                        fl_banner.setLayoutParams(layoutParams);
                    }
                }
            }
        });

        if (petList.isAd()) {
            fl_banner.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the card content's space, so ll_view still has a
            // height for the layout listener to copy onto the banner.
            ll_view.setVisibility(View.INVISIBLE);
            List<BannerBean> banners = petList.getBannerList();
            setupBanner(banner, banners);
        } else {
            fl_banner.setVisibility(View.GONE);
            ll_view.setVisibility(View.VISIBLE);
            List<String> photos = petList.getPhotos();
            // Cover source order: first photo, else a snapshot of the video URL, else no image.
            if (photos != null && photos.size() > 0) {
                String coverUrl = petList.getPhotos().get(0);

                GlideUtils.loadDrawableOverrideSizeNoResize(context, coverUrl, img, 0, itemWidth, itemWidth);
            } else if (!TextUtils.isEmpty(petList.getVideo())) {
                holder.setVisible(R.id.img_video, true);
                GlideUtils.loadVideoSnapshotIfUrl(context, petList.getVideo(), img, 0);
            } else {
                // Clearing cancels any load still pending for this reused view and removes the
                // previous row's picture.
                Glide.with(context).clear(img);
                img.setImageDrawable(null);
            }
            holder.setText(R.id.txt_title, petList.getTitle());
            // The currency sign comes first, then the formatted price, so 99.9 becomes the sign
            // plus "99.90".
            String formatPrice = "\uffe5" + priceFormat.format(petList.getPrice());
            holder.setText(R.id.txt_price, formatPrice);

            holder.setText(R.id.txt_people, petList.getWant_num() + "人想要");
            UserInfo userInfo = petList.getUser_info();
            String sendAddress = petList.getSend_address();
            holder.setText(R.id.txt_address, sendAddress);
            if (userInfo != null) {
                MerchantInfo merchantInfo = userInfo.getMerchant_info();
                // A merchant with a positive id is shown by merchant name; with no merchant, or an
                // id of 0 or less, the user's nickname is used.
                String name = merchantInfo != null && merchantInfo.getId() > 0 ? merchantInfo.getMerchant_name() : userInfo.getNickname();
                holder.setText(R.id.txt_name, name);
                GlideUtils.loadImageSimple(context, userInfo.getAvatar(), holder.getView(R.id.img_head),R.drawable.icon_default_avatar);
            }
        }
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A new listener is made on each attach and kept in the field so detach can remove that
        // same instance.
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // context is cast to Activity here, so this adapter must be built with an
                // Activity.
                if (!isActivityDestroyed((Activity) context)) {
                    // Loads are paused only while a fling is settling; dragging and idle both
                    // resume them.
                    if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        Glide.with(context).pauseRequests();
                    } else {
                        Glide.with(context).resumeRequests();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            scrollListener = null;
        }
    }
}
