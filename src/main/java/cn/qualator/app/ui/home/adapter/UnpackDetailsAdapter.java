/*
 * Binds each TrendInfo post into an item_unpack_details row: an author header with a follow
 * button, like/comment/collect counts and icons, a publish date, either one video cover or a
 * swipeable image banner, the first related product, and body text cut to five lines with an image
 * tag. convert fills one ViewHolder per item and hands off to setupBanner for images, bindContent
 * for text and formatRelativeTime for dates in the current year. Each ViewHolder carries its own
 * TagConfig and image URL list, and convert clears that list on every bind so a recycled row
 * starts empty. While the adapter is attached to a RecyclerView, a scroll listener pauses Glide
 * loads during fling settling and resumes them otherwise; detaching removes that listener.
 */
package cn.qualator.app.ui.home.adapter;

import app.account.UserManager;
import app.util.AppUtils;
import app.util.FormatUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cc.shinichi.library.ImagePreview;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.TrendInfo;
import cn.qualator.app.model.bean.TrendMedia;
import cn.qualator.app.model.bean.TrendRelationProduct;
import cn.qualator.app.utils.glide.GlideUtils;
import cn.qualator.app.widget.banner.GlideImageLoader;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundTextView;
import com.jkdsking.banner.Banner;
import com.jkdsking.banner.listener.OnBannerListener;
import com.view.text.config.Align;
import com.view.text.config.Type;
import com.view.text.config.TagConfig;
import com.view.text.view.TagTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 开箱晒单
 */
public class UnpackDetailsAdapter extends BaseQuickAdapter<TrendInfo, UnpackDetailsAdapter.ViewHolder> {


    /**
     * Used for resources, Glide loads and image preview, and cast to Activity in the scroll
     * listener, so it has to be an Activity whenever the adapter is attached.
     */
    private Context context;
    /**
     * One shared Calendar that convert overwrites on each bind, only to read the post's year.
     */
    private Calendar calendar;
    /**
     * Captured once at construction; posts from this year get relative text, and all others get an
     * absolute date.
     */
    private int currentYear;

    /**
     * Number of layout lines the body text may fill before it is truncated and tagged.
     */
    private int maxLines = 5;
    /**
     * Kept so onDetachedFromRecyclerView can remove the exact listener instance that was added.
     */
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Starts the base adapter with null data; rows appear only once data is supplied to it.
     */
    public UnpackDetailsAdapter(Context context) {
        super(null);
        this.context = context;
        this.calendar = Calendar.getInstance(Locale.CHINA);
        this.currentYear = calendar.get(Calendar.YEAR);
    }

    /**
     * Receives the holder's own URL list by reference, so the counter and preview read the list's
     * contents when the event fires, not when the banner was set up.
     */
    private void setupBanner(Banner banner, final RoundTextView txtPicCount, final List<String> imageUrls) {
        banner.isAutoPlay(false);
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerStyle(1);
        banner.setImages(imageUrls);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Turns the zero-based page into a one-based counter: with 3 images, selecting
                // page 0 shows "1/3" and page 2 shows "3/3".
                txtPicCount.setText((position + 1) + "/" + imageUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                // Opens a full-screen preview at the tapped index over the same URL list, with the
                // download button hidden.
                ImagePreview.getInstance()
                        .setContext(context)
                        .setIndex(position)
                        .setShowDownButton(false)
                        .setImageList(imageUrls)
                        .start();
            }
        });
        // Called after the loader, images and listeners are all applied.
        banner.start();
    }


    /**
     * True when there is no activity, it is finishing, or, on API 17 and later, it is already
     * destroyed; isDestroyed exists only from API 17, hence the version guard.
     */
    public static boolean isActivityInvalid(Activity activity) {
        if (activity == null) {
            return true;
        }
        if (activity.isFinishing()) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed()) {
                return true;
            }
        }
        return false;
    }


    /**
     * Measures the text with a StaticLayout that uses the view's own paint at full screen width to
     * decide between plain text and a truncated version with the look-all icon.
     */
    private void bindContent(ViewHolder helper, String content) {
        TagTextView txtContent = helper.getView(R.id.txt_content);
        txtContent.setText(content);
        // The TagConfig belongs to the holder and is reused on every bind, so its image and
        // position are reset in both branches.
        helper.tagConfig.setAlign(Align.BOTTOM);
        TextPaint textPaint = txtContent.getPaint();
        int measuredWidth = this.context.getResources().getDisplayMetrics().widthPixels - AppUtils.dpToPx(context, (float) 0);
        StaticLayout staticLayout = new StaticLayout(content, textPaint, measuredWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

        if (staticLayout.getLineCount() > maxLines) {
            //超出最大行数时截断文本并显示“查看全部”图标
            SpannableString spannableString = new SpannableString(content);
            // getLineStart(maxLines) is the first character of the sixth line; one less is the end
            // of the fifth, and two more are dropped to leave room for the icon. Example: if the
            // sixth line starts at index 120, lineEnd becomes 117 and chars 0 to 116 are kept.
            int lineEnd = staticLayout.getLineStart(maxLines) - 1;
            lineEnd = lineEnd - 2;
            String sub = content;
            // If the computed end is zero or negative, the full text is kept.
            if (lineEnd > 0) {
                sub = content.substring(0, lineEnd);
            }
            spannableString = new SpannableString(sub);
            txtContent.setText(spannableString);
            helper.tagConfig.setImageResource(R.drawable.icon_look_all);
            // Puts the icon right after the last kept character.
            helper.tagConfig.setPosition(spannableString.length());
            txtContent.addTag(helper.tagConfig);
            txtContent.setSelected(true);
        } else {
            // Resource 0 removes the icon when the text fits within the line limit.
            helper.tagConfig.setImageResource(0);
            txtContent.setText(content);
            txtContent.setOnClickListener(null);
        }

    }

    @Override
    protected void convert(ViewHolder helper, TrendInfo item) {

        ImageView imgOfficial = helper.getView(R.id.img_official);
        RoundTextView txtAttention = helper.getView(R.id.txt_attention);

        TrendInfo.User authorInfo = item.getUser();
        GlideUtils.loadImage(context, authorInfo.avatar, (ImageView) helper.getView(R.id.img_head), R.drawable.icon_default_avatar);
        helper.setText(R.id.txt_name, authorInfo.nickname);

        // Hides the follow button when the author is the logged-in user.
        txtAttention.setVisibility(UserManager.getUserId() == authorInfo.userId ? View.GONE : View.VISIBLE);
        // Followed authors get a black outline on white; others get the 88A3CC palette.
        if (authorInfo.followed) {
            txtAttention.setText("已关注");
            txtAttention.setStrokeColor(ContextCompat.getColor(context, R.color.black));
            txtAttention.setTextColor(ContextCompat.getColor(context, R.color.black));
            txtAttention.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        } else {
            txtAttention.setText("关注");
            txtAttention.setStrokeColor(ContextCompat.getColor(context, R.color.color_88A3CC_15));
            txtAttention.setTextColor(ContextCompat.getColor(context, R.color.color_88A3CC));
            txtAttention.setBackgroundColor(ContextCompat.getColor(context, R.color.color_88A3CC_15));
        }


        if (item.isAuthorized()) {
            imgOfficial.setVisibility(View.VISIBLE);
        } else {
            imgOfficial.setVisibility(View.GONE);
        }


        helper.setText(R.id.txt_praised_count, item.getLikedQuantity() + "");
        helper.setText(R.id.txt_message_count, item.getReviewedQuantity() + "");
        helper.setText(R.id.txt_collect_count, item.getCollectedQuantity() + "");

        helper.setImageResource(R.id.img_praised, item.isLiked() ? R.drawable.icon_attention : R.drawable.icon_attention_cancel);
        helper.setImageResource(R.id.img_collect, item.isCollected() ? R.drawable.icon_collect_trend : R.drawable.icon_collect_trend_cancel);

        if (!TextUtils.isEmpty(item.getCreateDateTime())) {
            // Parses the creation time into epoch millis, then reads its year with the shared
            // calendar to choose relative or absolute formatting.
            long publishTime = FormatUtils.parseTime(item.getCreateDateTime(), 6);
            calendar.setTime(new Date(publishTime));
            int year = calendar.get(Calendar.YEAR);
            if (currentYear == year) {
                helper.setText(R.id.txt_date, formatRelativeTime(publishTime));
            } else {
                helper.setText(R.id.txt_date, FormatUtils.formatTime(publishTime, 12));
            }
        }


        RelativeLayout rlPic = helper.getView(R.id.rl_pic);
        FrameLayout flVideo = helper.getView(R.id.fl_video);
        ImageView imgVideo = helper.getView(R.id.img_video);
        RoundTextView txtPicCount = helper.getView(R.id.txt_pic_count);
        Banner banner = helper.getView(R.id.banner);
        RelativeLayout rlRecommend = helper.getView(R.id.rl_recommend);

        List<TrendMedia> medias = item.getMediaList();
        // Emptied before refilling, because the holder and its banner outlive any single post.
        helper.imageUrls.clear();
        if (medias != null && medias.size() > 0) {
            // A video post shows only its first media: a type-2 media gets a snapshot taken from
            // the video URL, and any other type is loaded as an image.
            if (item.isVideoed()) {
                flVideo.setVisibility(View.VISIBLE);
                rlPic.setVisibility(View.GONE);
                TrendMedia media = medias.get(0);
                if (media != null && media.getMediaType() == 2) {
                    GlideUtils.loadVideoSnapshotIfUrl(context, media.getMediaUrl(), imgVideo, 0);
                } else if (media != null) {
                    GlideUtils.loadImage(context, media.getMediaUrl(), imgVideo, 0);
                }
            } else {
                // Null media entries are skipped, so the total in the counter counts only non-null
                // URLs.
                for (TrendMedia trendMedia : medias) {
                    if (trendMedia != null) {
                        helper.imageUrls.add(trendMedia.getMediaUrl());
                    }
                }
                flVideo.setVisibility(View.GONE);
                rlPic.setVisibility(View.VISIBLE);
                // The counter starts at the first page before the banner reports any selection.
                txtPicCount.setText("1/" + helper.imageUrls.size());
                setupBanner(banner, txtPicCount, helper.imageUrls);
            }
        } else {
            flVideo.setVisibility(View.GONE);
            rlPic.setVisibility(View.GONE);
        }

        List<TrendRelationProduct> productList = item.getProductList();
        if (productList != null && productList.size() > 0) {
            // Only the first related product is shown; if it is null the row stays visible with no
            // image and an empty title.
            TrendRelationProduct trendRelationProduct = productList.get(0);
            if (trendRelationProduct != null) {
                GlideUtils.loadImage(context, trendRelationProduct.getDefaultPictureUrl(), (ImageView) helper.getView(R.id.img_recommend), 0);
            }
            rlRecommend.setVisibility(View.VISIBLE);
            helper.setText(R.id.txt_recommend_desc, trendRelationProduct != null ? trendRelationProduct.getSpuTitle() : "");

        } else {
            rlRecommend.setVisibility(View.GONE);
        }
        // Text is bound last, after media and product rows have had their visibility set.
        bindContent(helper, item.getContent());

        // Registers these child views as click targets so taps reach the adapter's item-child
        // click listener instead of acting here.
        helper.addOnClickListener(R.id.rl_user_title);
        helper.addOnClickListener(R.id.img_praised);
        helper.addOnClickListener(R.id.img_video);
        helper.addOnClickListener(R.id.img_message);
        helper.addOnClickListener(R.id.img_collect);
        helper.addOnClickListener(R.id.txt_attention);
        helper.addOnClickListener(R.id.rl_recommend);

    }


    /**
     * 格式化发布时间
     */
    public String formatRelativeTime(long time) {


        // Elapsed time is split into whole days, leftover hours and leftover minutes; abs makes
        // future times read the same as past ones. Example: 5400 s gives day 0 and hour 1, so
        // "1小时前"; 30 s gives minute 0, so "刚刚"; 129600 s gives day 1, so "昨天" plus the time.
        long second = Math.abs((System.currentTimeMillis() - time) / 1000);
        long mouth = second / (30 * 24 * 60 * 60);
        long day = second / (24 * 60 * 60);
        long hour = (second - day * 24 * 60 * 60) / 3600;
        long minute = (second - day * 24 * 60 * 60 - hour * 3600) / 60;

        String datetime = "";
        // Days count whole 24-hour spans, not calendar days, so "昨天" covers 24 to 48 hours ago.
        if (day > 1) {
            datetime = FormatUtils.formatTime(time, 7);
        } else if (day > 0) {
            datetime = "昨天" + FormatUtils.formatTime(time, 5);
        } else if (hour > 0) {
            datetime = hour + "小时前";
        } else {
            if (minute == 0) {
                datetime = "刚刚";
            } else {
                datetime = minute + "分钟前";
            }
        }
        return datetime;
    }

    @Override
    protected ViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_unpack_details, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Skips Glide calls once the activity is gone, since Glide rejects a destroyed
                // activity.
                if (isActivityInvalid((Activity) context)) {
                    return;
                }
                // Loads pause only while a fling settles; they resume when scrolling goes idle or
                // back to dragging.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    Glide.with(context).pauseRequests();
                } else {
                    Glide.with(context).resumeRequests();
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Removed and cleared so the next attach installs a fresh listener.
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            scrollListener = null;
        }
    }

    /**
     * Per-row state that has to survive recycling: the tag configuration for the text and the URL
     * list shared with the banner.
     */
    public class ViewHolder extends BaseViewHolder {

        /**
         * 文本标签配置
         */
        private TagConfig tagConfig = new TagConfig(Type.IMAGE);

        /**
         * 图片地址
         */
        private List<String> imageUrls = new ArrayList<>();

        public ViewHolder(View view) {
            super(view);
        }
    }
}
