/*
 * Binds a user's trend posts into list rows: review status, like and comment counts, a post time,
 * one topic chip, either a video cover or an image grid, and body text cut to five lines with a
 * look-all tag. convert runs for each row and hands off to bindTopics, bindImages (which picks a
 * grid layout by image count and wires preview clicks through bindImageClicks) and setContentText.
 * Pixel sizes are worked out once from the screen width in the constructor, and one Calendar is
 * reused across binds for year checks. While the adapter is attached, a scroll listener pauses
 * Glide loads during flings.
 */
package cn.qualator.app.ui.mine.adapter;

import app.util.FormatUtils;
import app.util.AppUtils;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.TrendInfo;
import cn.qualator.app.model.bean.TrendMedia;
import cn.qualator.app.model.bean.TrendTopics;
import cn.qualator.app.utils.glide.ImageLoader;
import cn.qualator.app.widget.FlowLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundFrameLayout;
import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundLinearLayout;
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
 * The constructor passes no layout id, so rows are inflated in onCreateDefViewHolder with the
 * custom ViewHolder that carries per-row scratch lists and a tag config.
 */
public class CenterTrendAdapter extends BaseQuickAdapter<TrendInfo, CenterTrendAdapter.ViewHolder> {

    /**
     * Must be an Activity: the scroll listener casts it to Activity before every Glide pause or
     * resume.
     */
    private Context context;
    /**
     * Body text longer than this many laid-out lines is cut and given the look-all tag in
     * setContentText.
     */
    private int maxLines = 5;
    /**
     * Read once at construction; each post's year is compared against it to choose relative or
     * full date text.
     */
    private int currentYear;

    /**
     * Scratch instance whose time convert overwrites for every row that has a create time.
     */
    private Calendar calendar;
    private int mediaWidth;
    private int imageWidthTwoColumns;
    private int imageWidthThreeColumns;
    private int imageSpacing;

    public CenterTrendAdapter(Context context) {
        super(null);
        this.context = context;
        // 单图宽度
        mediaWidth = AppUtils.getScreenWidth(context) - AppUtils.dp2px(this.context, 32);
        // Worked sizes for a 1080 px screen at 3 px per dp: mediaWidth 984, imageWidthTwoColumns
        // 969 (half-width cells 484), imageWidthThreeColumns 954 (third-width cells 318),
        // imageSpacing 15.
        imageWidthTwoColumns = AppUtils.getScreenWidth(this.context) - AppUtils.dp2px(this.context, 37);
        imageWidthThreeColumns = AppUtils.getScreenWidth(this.context) - AppUtils.dp2px(this.context, 42);
        imageSpacing = AppUtils.dp2px(this.context, 5);
        calendar = Calendar.getInstance(Locale.CHINA);
        currentYear = calendar.get(Calendar.YEAR);
    }

    /**
     * Returns true for null, a finishing activity, or, on API 17 and up where isDestroyed exists,
     * a destroyed one; older devices rely on the finishing check alone.
     */
    public static boolean isActivityDestroyed(Activity mActivity) {
        return mActivity == null
                || mActivity.isFinishing()
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed());
    }

    /**
     * Kept in a field so onDetachedFromRecyclerView removes the same instance that was added.
     */
    private RecyclerView.OnScrollListener scrollListener;

    @Override
    public void onAttachedToRecyclerView(@NonNull final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Skips Glide entirely once the hosting activity is going away.
                if (isActivityDestroyed((Activity) context)) {
                    return;
                }
                // Loads pause only while the list coasts after a fling; dragging or going idle
                // resumes them.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    Glide.with(context).pauseRequests();
                } else {
                    Glide.with(context).resumeRequests();
                }
                // newState是当前的状态，SCROLL_STATE_IDLE 为空闲状态，SCROLL_STATE_DRAGGING为正在滚动，SCROLL_STATE_SETTLING为自行慢慢中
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
        // Removing here keeps the listener from holding this adapter after the list drops it.
        recyclerView.removeOnScrollListener(scrollListener);
    }

    @Override
    protected void convert(ViewHolder holder, TrendInfo item) {
        TextView txtStatus = holder.getView(R.id.txt_status);
        ImageView imgStatus = holder.getView(R.id.img_status);

        // Both status views start hidden so an approved post shows neither.
        txtStatus.setVisibility(View.GONE);
        imgStatus.setVisibility(View.GONE);
        if (!item.isAudited()) { // 如果是待审核
            txtStatus.setText("正在审核中");
            txtStatus.setVisibility(View.VISIBLE);
            imgStatus.setVisibility(View.VISIBLE);
            imgStatus.setImageResource(R.drawable.icon_audit_trend_status_1);
            txtStatus.setTextColor(ContextCompat.getColor(context, R.color.color_8BA3C7));
        }
        // The two checks are independent; a post that is both unaudited and not enabled ends with
        // the second text, icon and color.
        if (!item.isEnabled()) { // 如果未通过
            txtStatus.setText("审核未通过");
            txtStatus.setVisibility(View.VISIBLE);
            imgStatus.setVisibility(View.VISIBLE);
            imgStatus.setImageResource(R.drawable.icon_audit_trend_status_2);
            txtStatus.setTextColor(ContextCompat.getColor(context, R.color.color_ED6B1A));
        }
        // 赞

        if (TextUtils.isEmpty(item.getLikedQuantity()) || Integer.parseInt(item.getLikedQuantity()) <= 0) {
            // The count must be empty or an integer string, since parseInt throws otherwise;
            // empty, "0" or negative shows blank, while "12" shows "12".
            holder.setText(R.id.txt_praised_count, "");
        } else {
            holder.setText(R.id.txt_praised_count, "" + item.getLikedQuantity());
        }
        // 评论
        if (TextUtils.isEmpty(item.getReviewedQuantity()) || Integer.parseInt(item.getReviewedQuantity()) <= 0) {
            holder.setText(R.id.txt_message_count, "");
        } else {
            holder.setText(R.id.txt_message_count, "" + item.getReviewedQuantity());
        }
        // The like icon follows isLiked only; the like count comes from the server value above.
        holder.setImageResource(R.id.img_praised, item.isLiked() ? R.drawable.icon_attention_selected : R.drawable.icon_attention_cancel_gray);

        // 时间
        if (!TextUtils.isEmpty(item.getCreateDateTime())) {
            // The create time is parsed with FormatUtils pattern 6 into epoch milliseconds.
            long messageTime = FormatUtils.stringToMillis(item.getCreateDateTime(), 6);

            calendar.setTime(new Date(messageTime));
            int messageYear = calendar.get(Calendar.YEAR);
            // A post from the current year shows relative text from formatRelativeTime; an older
            // one shows FormatUtils pattern 0. An empty create time leaves the date text
            // untouched.
            holder.setText(R.id.txt_date, currentYear == messageYear ? formatRelativeTime(messageTime) : FormatUtils.millisToString(messageTime, 0));
        }
        FlowLayout flowTopic = holder.getView(R.id.flow_topic);
        // Only the first topic is shown; see bindTopics.
        bindTopics(flowTopic, item.getTopicList());
        // 图
        RelativeLayout rlPic = holder.getView(R.id.rl_pic);
        // 视频
        FrameLayout flVideo = holder.getView(R.id.fl_video);
        ImageView imgVideo = holder.getView(R.id.img_video);
        // The same LayoutParams object is edited and reapplied, so the last assignment wins.
        ViewGroup.LayoutParams lp = imgVideo.getLayoutParams();
        List<TrendMedia> mediaList = item.getMediaList();
        if (item.isVideoed()) {
            flVideo.setVisibility(View.VISIBLE);
            rlPic.setVisibility(View.GONE);
            lp.width = mediaWidth;
            // The default video frame is 375:500, portrait; with mediaWidth 984 the height is
            // 1312.
            lp.height = lp.width * 500 / 375;
            imgVideo.setLayoutParams(lp);
            // A video post must carry at least one media entry; only the first is used.
            TrendMedia trendMedia = mediaList.get(0);
            if (trendMedia != null) {
                // 视频宽高比是否不小于375:212
                float mediaRatio = 0f;
                float realRatio = 0f;
                float mediaWide = TextUtils.isEmpty(trendMedia.getWide()) ? 0f : Float.parseFloat(trendMedia.getWide()); // 图片宽度
                float mediaHigh = TextUtils.isEmpty(trendMedia.getHigh()) ? 0f : Float.parseFloat(trendMedia.getHigh()); // 图片高度
                // Only when both dimensions parse as positive are the ratios compared, by
                // cross-multiplying to avoid division.
                if (mediaWide > 0 && mediaHigh > 0) {
                    mediaRatio = (TextUtils.isEmpty(trendMedia.getWide()) ? 0f : Float.parseFloat(trendMedia.getWide())) * 212; // 图片宽度
                    realRatio = (TextUtils.isEmpty(trendMedia.getHigh()) ? 0f : Float.parseFloat(trendMedia.getHigh())) * 375; // 图片高度
                    // Example: 1920 by 1080 gives 1920 × 212 = 407040 against 1080 × 375 = 405000,
                    // so the frame becomes 375:212 (984 × 212 / 375 = 556). A narrower or unknown
                    // size keeps the portrait default.
                    if (mediaRatio >= realRatio) {
                        // 预设宽高比为375:212
                        lp.width = mediaWidth;
                        lp.height = mediaWidth * 212 / 375;
                        imgVideo.setLayoutParams(lp);
                    }
                }
                // Media type 2 is loaded through loadVideoFrame; any other type loads as a still
                // image.
                if (trendMedia.getMediaType() == 2) {
                    ImageLoader.loadVideoFrame(context, trendMedia.getMediaUrl(), imgVideo, 0);
                } else {
                    ImageLoader.loadImage(context, trendMedia.getMediaUrl(), imgVideo, 0);
                }
            }
        } else {
            flVideo.setVisibility(View.GONE);
            rlPic.setVisibility(View.VISIBLE);
            // Non-video posts hide the video frame and lay out the image grid instead.
            bindImages(holder, mediaList);
        }
        // The text is set after the media so its layout width is worked out independently of the
        // media.
        setContentText(holder, item.getContent());
        // 用户头像
        holder.addOnClickListener(R.id.rl_user_title);
        // 点赞
        holder.addOnClickListener(R.id.img_praised);
        // Registered ids are reported through the adapter's child-click listener; img_video and
        // txt_status are registered even when hidden.
        holder.addOnClickListener(R.id.img_video);
        // 评论
        holder.addOnClickListener(R.id.img_message);
        // 状态按钮
        holder.addOnClickListener(R.id.txt_status);
    }

    /**
     * Works from elapsed whole seconds: more than 3 full days gives pattern 7; 2 or 3 days gives
     * "N天前"; 1 day gives "昨天" plus pattern 5 time; under a day gives hours, then minutes, and
     * under a minute "刚刚".
     */
    public String formatRelativeTime(long messageTime) {
        // 1.一个小时内： XX分钟前
        // 2.非一个小时内：XX小时前
        long nowTime = System.currentTimeMillis();
        // The absolute value means a time in the future is described as if it were the same
        // distance in the past.
        long time = Math.abs((nowTime - messageTime) / 1000);

        long month = time / (60 * 60 * 24 * 30);
        long day = time / (60 * 60 * 24);
        // Days are full 24-hour spans, not calendar days. Example: 5400 s gives day 0, hour 1, min
        // 30, so "1小时前"; 30 s gives min 0, so "刚刚".
        long hour = (time - day * 24 * 60 * 60) / (60 * 60);
        long min = (time - day * 24 * 60 * 60 - hour * 60 * 60) / 60;
        String showTime = "";
        // Example: 2 days 5 hours ago has day 2, so "2天前"; 26 hours ago has day 1, so "昨天" plus
        // the time.
        if (day > 3) {
            showTime = FormatUtils.millisToString(messageTime, 7);
        } else {
            if (day > 1 && day <= 3) {
                showTime = day + "天前";
            } else if (day > 0) {
                showTime = "昨天" + FormatUtils.millisToString(messageTime, 5);
            } else {
                if (hour > 0) {
                    showTime = hour + "小时前";
                } else {
                    if (min == 0) {
                        showTime = "刚刚";
                    } else {
                        showTime = min + "分钟前";
                    }
                }
            }
        }
        return showTime;
    }

    private void setContentText(ViewHolder holder, String content) {
        TagTextView txtContent = (TagTextView) holder.getView(R.id.txt_content);
        txtContent.setText(content);
        // The holder's tag config is reused across binds, so its alignment, image and position are
        // rewritten each time.
        holder.textConfig.setAlign(Align.BOTTOM);
        TextPaint paint = txtContent.getPaint();
        // Lines are measured against the full screen width in pixels with the view's own paint.
        int width = context.getResources().getDisplayMetrics().widthPixels - AppUtils.dp2px(context, 0);
        // 计算行数
        StaticLayout staticLayout = new StaticLayout(content, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        // Text that would lay out in more than maxLines lines is cut; otherwise it is shown whole.
        if (staticLayout.getLineCount() > maxLines) {
            new SpannableString(content);
            int showLines = maxLines;
            int endIndex = staticLayout.getLineStart(showLines) - 1 - 2;
            String tmepAll;
            // When the computed end is zero or negative, the full text is kept.
            if (endIndex > 0) {
                tmepAll = content.substring(0, endIndex);
            } else {
                tmepAll = content;
            }
            SpannableString sp1 = new SpannableString(tmepAll);
            txtContent.setText(sp1);
            holder.textConfig.setImageResource(R.drawable.icon_look_all);
            // The look-all image is placed right after the last kept character.
            holder.textConfig.setPosition(sp1.length());
            txtContent.addTag(holder.textConfig);
            txtContent.setSelected(true);
        } else {
            // Resource 0 clears the tag image left over from a previous truncated row.
            holder.textConfig.setImageResource(0);
            txtContent.setText(content);
        }
    }

    // 图片
    private void bindImages(ViewHolder holder, List<TrendMedia> mediaList) {
        // The URL list is rebuilt per bind and skips null entries, so the grid choice counts only
        // non-null media.
        holder.imageUrls.clear();
        for (TrendMedia trendMedia : mediaList) {
            if (trendMedia != null) {
                holder.imageUrls.add(trendMedia.getMediaUrl());
            }
        }
        final RoundImageView imgSingleFrame = holder.getView(R.id.img_frame);// 单图

        final RoundLinearLayout rlLayoutTwo = holder.getView(R.id.item_pic_2);
        final RoundLinearLayout rlLayoutThree = holder.getView(R.id.item_pic_3);
        final RoundLinearLayout rlLayoutFour = holder.getView(R.id.item_pic_4);
        final RoundLinearLayout rlLayoutFive = holder.getView(R.id.item_pic_5);
        final RoundFrameLayout rlLayoutSix = holder.getView(R.id.item_pic_6);

        // All grid containers are hidden first; exactly one is shown below, or none when there are
        // no URLs.
        imgSingleFrame.setVisibility(View.GONE);
        rlLayoutTwo.setVisibility(View.GONE);
        rlLayoutThree.setVisibility(View.GONE);
        rlLayoutFour.setVisibility(View.GONE);
        rlLayoutFive.setVisibility(View.GONE);
        rlLayoutSix.setVisibility(View.GONE);

        List<ImageView> imageViews = holder.imageViews;
        int actualSize = holder.imageUrls.size();
        if (actualSize == 1) {
            imgSingleFrame.setVisibility(View.VISIBLE);
            imageViews.clear();
            imageViews.add(imgSingleFrame);// 第一张
            bindImageClicks(imageViews, holder.imageUrls);

            ViewGroup.LayoutParams lp = imgSingleFrame.getLayoutParams();
            lp.width = mediaWidth;
            // The single image defaults to a square of mediaWidth.
            lp.height = lp.width;
            imgSingleFrame.setLayoutParams(lp);
            TrendMedia trendMedia = mediaList.get(0);
            if (trendMedia != null) {
                // 图片宽高比是否不小于4:3
                float mediaRatio = 0f;
                float realRatio = 0f;
                float mediaWide = TextUtils.isEmpty(trendMedia.getWide()) ? 0f : Float.parseFloat(trendMedia.getWide()); // 图片宽度
                float mediaHigh = TextUtils.isEmpty(trendMedia.getHigh()) ? 0f : Float.parseFloat(trendMedia.getHigh()); // 图片高度
                if (mediaWide > 0 && mediaHigh > 0) {
                    mediaRatio = TextUtils.isEmpty(trendMedia.getWide()) ? 0f : Float.parseFloat(trendMedia.getWide()) * 3; // 图片宽度
                    realRatio = TextUtils.isEmpty(trendMedia.getHigh()) ? 0f : Float.parseFloat(trendMedia.getHigh()) * 4; // 图片高度
                    // Example: 800 by 600 gives 800 × 3 = 2400 against 600 × 4 = 2400, so the
                    // frame becomes 4:3 (984 × 738); a taller image stays square.
                    if (mediaRatio >= realRatio) {
                        // 预设图片宽高比为4:3
                        lp.width = mediaWidth;
                        lp.height = lp.width * 3 / 4;
                        imgSingleFrame.setLayoutParams(lp);
                    }
                }
            }
            // Loads each shown frame from the URL at the same index.
            for (int i = 0; i < imageViews.size(); i++) {
                ImageLoader.loadGridImage(context, holder.imageUrls.get(i), imageViews.get(i), 0);
            }
        } else if (actualSize == 2) {
            rlLayoutTwo.setVisibility(View.VISIBLE);

            ImageView imgFrame1 = holder.getView(R.id.img_item_2_frame_1);// 第一张
            ImageView imgFrame2 = holder.getView(R.id.img_item_2_frame_2);// 第二张

            ViewGroup.LayoutParams lp = imgFrame1.getLayoutParams();
            // Two images use half-width square cells.
            lp.width = imageWidthTwoColumns / 2;
            lp.height = lp.width;
            imgFrame1.setLayoutParams(lp);
            imgFrame2.setLayoutParams(lp);
            imageViews.clear();
            imageViews.add(imgFrame1);// 第一张
            imageViews.add(imgFrame2);// 第二张
            bindImageClicks(imageViews, holder.imageUrls);

            for (int i = 0; i < imageViews.size(); i++) {
                ImageLoader.loadGridImage(context, holder.imageUrls.get(i), imageViews.get(i), 0);
            }
        } else if (actualSize == 3) {
            rlLayoutThree.setVisibility(View.VISIBLE);

            ImageView imgFrame1 = holder.getView(R.id.img_item_3_frame_1);// 第一张
            ImageView imgFrame2 = holder.getView(R.id.img_item_3_frame_2);// 第二张
            ImageView imgFrame3 = holder.getView(R.id.img_item_3_frame_3);// 第三张

            ViewGroup.LayoutParams lp = imgFrame1.getLayoutParams();
            // Three images use third-width square cells.
            lp.width = imageWidthThreeColumns / 3;
            lp.height = lp.width;
            imgFrame1.setLayoutParams(lp);
            imgFrame2.setLayoutParams(lp);
            imgFrame3.setLayoutParams(lp);

            imageViews.clear();
            imageViews.add(imgFrame1);// 第一张
            imageViews.add(imgFrame2);// 第二张
            imageViews.add(imgFrame3);// 第三张
            bindImageClicks(imageViews, holder.imageUrls);

            for (int i = 0; i < imageViews.size(); i++) {
                ImageLoader.loadGridImage(context, holder.imageUrls.get(i), imageViews.get(i), 0);
            }
        } else if (actualSize == 4) {
            rlLayoutFour.setVisibility(View.VISIBLE);

            ImageView imgFrame1 = holder.getView(R.id.img_item_4_frame_1);// 第一张
            ImageView imgFrame2 = holder.getView(R.id.img_item_4_frame_2);// 第二张
            ImageView imgFrame3 = holder.getView(R.id.img_item_4_frame_3);// 第三张
            ImageView imgFrame4 = holder.getView(R.id.img_item_4_frame_4);// 第四张

            ViewGroup.LayoutParams lp = imgFrame1.getLayoutParams();
            // Four images reuse the half-width cell size of the two-image layout.
            lp.width = imageWidthTwoColumns / 2;
            lp.height = lp.width;
            imgFrame1.setLayoutParams(lp);
            imgFrame2.setLayoutParams(lp);
            imgFrame3.setLayoutParams(lp);
            imgFrame4.setLayoutParams(lp);

            imageViews.clear();
            imageViews.add(imgFrame1);// 第一张
            imageViews.add(imgFrame2);// 第二张
            imageViews.add(imgFrame3);// 第三张
            imageViews.add(imgFrame4);// 第四张
            bindImageClicks(imageViews, holder.imageUrls);

            for (int i = 0; i < imageViews.size(); i++) {
                ImageLoader.loadGridImage(context, holder.imageUrls.get(i), imageViews.get(i), 0);
            }
        } else if (actualSize == 5) {
            rlLayoutFive.setVisibility(View.VISIBLE);

            ImageView imgFrame1 = holder.getView(R.id.img_item_5_frame_1);// 第一张
            ImageView imgFrame2 = holder.getView(R.id.img_item_5_frame_2);// 第二张
            ImageView imgFrame3 = holder.getView(R.id.img_item_5_frame_3);// 第三张
            ImageView imgFrame4 = holder.getView(R.id.img_item_5_frame_4);// 第四张
            ImageView imgFrame5 = holder.getView(R.id.img_item_5_frame_5);// 第五张

            ViewGroup.LayoutParams lpThree = imgFrame1.getLayoutParams();
            ViewGroup.LayoutParams lpTwo = imgFrame4.getLayoutParams();
            // In the five-image layout, the first three frames get third-width cells and the last
            // two get half-width cells.
            lpThree.width = imageWidthThreeColumns / 3;
            lpThree.height = lpThree.width;
            lpTwo.width = imageWidthTwoColumns / 2;
            lpTwo.height = lpTwo.width;
            imgFrame1.setLayoutParams(lpThree);
            imgFrame2.setLayoutParams(lpThree);
            imgFrame3.setLayoutParams(lpThree);
            imgFrame4.setLayoutParams(lpTwo);
            imgFrame5.setLayoutParams(lpTwo);

            imageViews.clear();
            imageViews.add(imgFrame1);// 第一张
            imageViews.add(imgFrame2);// 第二张
            imageViews.add(imgFrame3);// 第三张
            imageViews.add(imgFrame4);// 第四张
            imageViews.add(imgFrame5);// 第五张
            bindImageClicks(imageViews, holder.imageUrls);

            for (int i = 0; i < imageViews.size(); i++) {
                ImageLoader.loadGridImage(context, holder.imageUrls.get(i), imageViews.get(i), 0);
            }
        } else if (actualSize >= 6) {
            rlLayoutSix.setVisibility(View.VISIBLE);

            ImageView imgFrame1 = holder.getView(R.id.img_item_6_frame_1);// 第一张
            ImageView imgFrame2 = holder.getView(R.id.img_item_6_frame_2);// 第二张
            ImageView imgFrame3 = holder.getView(R.id.img_item_6_frame_3);// 第三张
            ImageView imgFrame4 = holder.getView(R.id.img_item_6_frame_4);// 第四张
            ImageView imgFrame5 = holder.getView(R.id.img_item_6_frame_5);// 第五张
            ImageView imgFrame6 = holder.getView(R.id.img_item_6_frame_6);// 第六张
            TextView txtCount = holder.getView(R.id.txt_count);
            // More than six URLs adds a "+N" overlay; example: 9 URLs shows "+3". Only the first
            // six are loaded into frames.
            if (holder.imageUrls.size() - 6 > 0) {
                txtCount.setText("+" + (holder.imageUrls.size() - 6));
                txtCount.setVisibility(View.VISIBLE);
            } else {
                txtCount.setVisibility(View.GONE);
            }
            ViewGroup.LayoutParams lpFirstThree = imgFrame1.getLayoutParams();
            ViewGroup.LayoutParams lpSecendThree = imgFrame2.getLayoutParams();
            ViewGroup.LayoutParams lpThirdThree = imgFrame3.getLayoutParams();
            ViewGroup.LayoutParams lpFourThree = imgFrame4.getLayoutParams();
            // The first cell spans two small cells plus one gap: at 954 px, 954 × 2 / 3 + 15 = 651
            // = 318 × 2 + 15.
            lpFirstThree.width = imageWidthThreeColumns * 2 / 3 + imageSpacing;
            lpFirstThree.height = imageWidthThreeColumns * 2 / 3 + imageSpacing;
            lpSecendThree.width = imageWidthThreeColumns / 3;
            lpSecendThree.height = imageWidthThreeColumns / 3;
            lpThirdThree.width = imageWidthThreeColumns / 3;
            lpThirdThree.height = imageWidthThreeColumns / 3;
            lpFourThree.width = imageWidthThreeColumns / 3;
            lpFourThree.height = imageWidthThreeColumns / 3;
            imgFrame1.setLayoutParams(lpFirstThree);
            imgFrame2.setLayoutParams(lpSecendThree);
            imgFrame3.setLayoutParams(lpThirdThree);
            imgFrame4.setLayoutParams(lpFourThree);
            imgFrame5.setLayoutParams(lpFourThree);
            imgFrame6.setLayoutParams(lpFourThree);

            imageViews.clear();
            imageViews.add(imgFrame1);// 第一张
            imageViews.add(imgFrame2);// 第二张
            imageViews.add(imgFrame3);// 第三张
            imageViews.add(imgFrame4);// 第四张
            imageViews.add(imgFrame5);// 第五张
            imageViews.add(imgFrame6);// 第六张
            bindImageClicks(imageViews, holder.imageUrls);

            for (int i = 0; i < imageViews.size(); i++) {
                ImageLoader.loadGridImage(context, holder.imageUrls.get(i), imageViews.get(i), 0);
            }
        }
    }

    /**
     * 点击图片打开大图预览
     */
    private void bindImageClicks(List<ImageView> imageViews, final List<String> imageUrls) {
        // Every frame opens the preview at its own index over the holder's full URL list, so a
        // six-frame grid can still page through all images.
        for (int i = 0; i < imageViews.size(); i++) {
            final int position = i;
            // The listener holds the holder's own list object, which the next bind clears and
            // refills along with new listeners.
            imageViews.get(position).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePreview.getInstance()
                            .setContext(context)
                            .setIndex(position)
                            .setShowDownButton(false)
                            .setImageList(imageUrls)
                            .start();
                }
            });
        }
    }

    private void bindTopics(FlowLayout flowLayout, List<TrendTopics> topicsList) {
        // Cleared first so recycled rows do not keep old chips.
        flowLayout.removeAllViews();
        if (topicsList != null && topicsList.size() > 0) {
            // Only the first topic becomes a chip, shown as "# " plus its name; a null first entry
            // still adds the chip with the layout's default text.
            TrendTopics topics = topicsList.get(0);
            TextView txtTopic = (TextView) LayoutInflater.from(context).inflate(R.layout.item_flow_topic_word, flowLayout, false);
            if (topics != null) {
                txtTopic.setText("# " + topics.getName());
            }
            flowLayout.addView(txtTopic);
        }
    }

    @Override
    protected ViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout params but the view is not attached here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_center_trend, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Per-row scratch state reused across binds: the frame list and URL list are rebuilt in
     * bindImages, and the tag config is rewritten in setContentText.
     */
    public class ViewHolder extends BaseViewHolder {
        private List<ImageView> imageViews = new ArrayList<>();
        private List<String> imageUrls = new ArrayList<>();
        private TagConfig textConfig = new TagConfig(Type.IMAGE);

        public ViewHolder(View view) {
            super(view);
        }
    }
}
