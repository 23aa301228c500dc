/*
 * Binds each Trend to a feed row. A row shows the author header or a day/month header, a date, the
 * first topic, up to two comments, a photo grid or a video snapshot, and body text cut to five
 * lines. BaseQuickAdapter calls convert for each row. convert fills the simple fields itself and
 * hands off to bindTopics, bindPhotos (which wires taps through bindImageClicks) and bindContent.
 * Column widths are computed once in the constructor and shared by all rows. One Calendar is
 * reused on every bind. Each ViewHolder keeps its own reusable ImageView list and TagConfig. A
 * scroll listener added on attach and removed on detach pauses Glide loading while the list
 * flings.
 */
package cn.qualator.app.ui.group.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.util.FormatUtils;

import cc.shinichi.library.ImagePreview;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.Trend;
import cn.qualator.app.model.bean.TrendComments;
import cn.qualator.app.model.bean.UserInfo;
import cn.qualator.app.utils.glide.GlideUtils;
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
 * The adapter starts with no data and supplies its own ViewHolder subclass, so every row carries
 * the per-row image list and tag config that bindPhotos and bindContent reuse between binds.
 */
public class AttentionAdapter extends BaseQuickAdapter<Trend, AttentionAdapter.ViewHolder> {
    private Context context;
    /**
     * Line limit for the body text; longer text is truncated and gets the "look all" image tag
     * appended.
     */
    private int maxLines = 5;
    /**
     * Full single-image width: the screen width minus 32dp. Worked example, assuming dpToPx
     * multiplies by a density of 3 on a 1080px screen: 1080 - 96 = 984.
     */
    private int itemWidth;
    /**
     * Width shared by a two-column row, 5dp narrower than itemWidth; on the same screen 1080 - 111
     * = 969, so each cell is 969 / 2 = 484.
     */
    private int twoColumnWidth;
    /**
     * Width shared by a three-column row, 10dp narrower than itemWidth; on the same screen 1080 -
     * 126 = 954, so each cell is 954 / 3 = 318.
     */
    private int threeColumnWidth;
    /**
     * A single instance reused by every convert call, so its time is whatever the current row last
     * set.
     */
    private Calendar calendar;
    /**
     * Fixed at construction; convert compares each trend's year against this to choose between a
     * relative date and a full date.
     */
    private int currentYear;
    /**
     * Picks the row header: "attention" shows the user title, "merchant_trend" shows the day/month
     * title, and any other value leaves both headers as the layout or the previous bind left them.
     */
    private String trendType;
    /**
     * Held so that onDetachedFromRecyclerView can remove the same instance it added.
     */
    private RecyclerView.OnScrollListener scrollListener;

    public AttentionAdapter(Context context, String trendType) {
        super(null);
        this.context = context;
        this.trendType = trendType;
        // All three widths derive from the screen width at construction time and are not
        // recomputed later, for example on rotation.
        itemWidth = AppUtils.getScreenWidth(context) - AppUtils.dpToPx(context, 32);
        twoColumnWidth = AppUtils.getScreenWidth(context) - AppUtils.dpToPx(context, 32 + 5);
        threeColumnWidth = AppUtils.getScreenWidth(context) - AppUtils.dpToPx(context, 32 + 10);

        calendar = Calendar.getInstance(Locale.CHINA);
        currentYear = calendar.get(Calendar.YEAR);
    }

    /**
     * 判断Activity是否Destroy
     *
     * @param mActivity Activity
     * @return 是否destroy
     */
    public static boolean isActivityDestroyed(Activity mActivity) {
        // A null Activity counts as destroyed, so callers skip any work that needs it.
        if (mActivity == null) {
            return true;
        }
        // Activity.isDestroyed exists only from API 17 (JELLY_BEAN_MR1); older devices can only
        // report isFinishing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return mActivity.isFinishing() || mActivity.isDestroyed();
        }
        return mActivity.isFinishing();
    }

    /**
     * Sets every field of the row on each bind, including hiding parts the trend lacks, because
     * recycled rows keep whatever the previous trend showed.
     */
    @Override
    protected void convert(ViewHolder helper, Trend item) {
        ImageView officialImageView = helper.getView(R.id.img_official);
        Trend.UserInfo userInfo = item.getUser_info();
        GlideUtils.loadImageSimple(context, userInfo.getAvatar(), (ImageView) helper.getView(R.id.img_head), R.drawable.icon_default_avatar);
        MerchantInfo merchantInfo = userInfo.getMerchant_info();
        String name;
        // A merchant name wins over the nickname only when merchant info exists with a positive
        // id; the comment rows and AttentionUserAdapter use the same rule.
        if (merchantInfo != null && merchantInfo.getId() > 0) {
            name = merchantInfo.getMerchant_name();
        } else {
            name = userInfo.getNickname();
        }
        helper.setText(R.id.txt_name, name);

        if (userInfo.isIs_official()) {
            officialImageView.setVisibility(View.VISIBLE);
        } else {
            officialImageView.setVisibility(View.GONE);
        }

        // The status label is shown only for trends flagged as re-edited.
        if (item.isIs_reedit()) {
            helper.setVisible(R.id.txt_status, true);
        } else {
            helper.setVisible(R.id.txt_status, false);
        }

        // Zero counts show an empty label instead of "0"; positive counts are turned into text by
        // string concatenation.
        if (item.getPraise_num() > 0) {
            helper.setText(R.id.txt_praised_count, item.getPraise_num() + "");
        } else {
            helper.setText(R.id.txt_praised_count, "");
        }

        if (item.getComment_num() > 0) {
            helper.setText(R.id.txt_message_count, item.getComment_num() + "");
        } else {
            helper.setText(R.id.txt_message_count, "");
        }

        if (item.isPraised()) {
            helper.setImageResource(R.id.img_praised, R.drawable.icon_attention);
        } else {
            helper.setImageResource(R.id.img_praised, R.drawable.icon_attention_cancel);
        }


        // The date block runs only when created_at is non-empty; otherwise txt_date and the
        // headers keep their previous values.
        if (!TextUtils.isEmpty(item.getCreated_at())) {
            // Replacing "T" with a space turns an ISO-style timestamp into the space-separated
            // form passed to FormatUtils.parseDate with pattern code 6.
            String created_at = item.getCreated_at().replace("T", " ");
            long milliTime = FormatUtils.parseDate(created_at, 6);
            // This setTime also feeds the day and month read in the merchant_trend branch below,
            // so it must come before that branch.
            calendar.setTime(new Date(milliTime));
            int year = calendar.get(Calendar.YEAR);
            // Trends from the current year get a relative label from formatRelativeTime; older
            // ones get FormatUtils.formatDate with pattern code 12.
            if (currentYear == year) {
                helper.setText(R.id.txt_date, formatRelativeTime(milliTime));
            } else {
                helper.setText(R.id.txt_date, FormatUtils.formatDate(milliTime, 12));
            }

            if ("attention".equals(trendType)) {
                helper.setVisible(R.id.rl_user_title, true);
                helper.setVisible(R.id.rl_date_title, false);
            } else if ("merchant_trend".equals(trendType)) {
                helper.setVisible(R.id.rl_user_title, false);
                helper.setVisible(R.id.rl_date_title, true);
                if (!TextUtils.isEmpty(item.getCreated_at())) {
                    // Calendar.MONTH is zero-based, hence the +1. The month is padded to two
                    // digits (MONTH 2 gives 3, shown as "03"); the day is not padded.
                    helper.setText(R.id.txt_day,calendar.get(Calendar.DAY_OF_MONTH) + "");
                    int month = (calendar.get(Calendar.MONTH) + 1);
                    helper.setText(R.id.txt_month, month < 10 ? "0" + month : month + "");
                }
            }
        }

        List<String> topics = item.getTopic_names();
        FlowLayout flowTopicLayout = helper.getView(R.id.flow_topic);
        // bindTopics shows only the first topic name.
        bindTopics(flowTopicLayout, topics);

        List<TrendComments> trendComments = item.getComments();
        LinearLayout llLayout1 = helper.getView(R.id.ll_comment_1);
        LinearLayout llLayout2 = helper.getView(R.id.ll_comment_2);
        // A null or empty list hides both comment rows. At most the first two comments are shown.
        if (trendComments != null) {
            // Each comment name ends in a full-width colon, so "name：" runs straight into the
            // content text beside it.
            if (trendComments.size() > 0) {
                llLayout1.setVisibility(View.VISIBLE);
                TrendComments trendComment_1 = trendComments.get(0);
                UserInfo userInfo1 = trendComment_1.getUser_info();
                MerchantInfo merchantInfo1 = userInfo1.getMerchant_info();
                String atName;
                // Same display-name rule as the row author: merchant name when merchant info has a
                // positive id, otherwise the nickname.
                if (merchantInfo1 != null && merchantInfo1.getId() > 0) {
                    atName = merchantInfo1.getMerchant_name();
                    atName += "：";
                } else {
                    atName = userInfo1.getNickname() + "：";
                }
                helper.setText(R.id.txt_comment_name_1, atName);
                helper.setText(R.id.txt_comment_content_1, trendComment_1.getContent());
            } else {
                llLayout1.setVisibility(View.GONE);
            }

            // The second row needs at least two comments; with exactly one, only the first row is
            // visible.
            if (trendComments.size() > 1) {
                llLayout2.setVisibility(View.VISIBLE);
                TrendComments trendComment_2 = trendComments.get(1);
                UserInfo userInfo2 = trendComment_2.getUser_info();
                MerchantInfo merchantInfo2 = userInfo2.getMerchant_info();
                String atName;
                if (merchantInfo2 != null && merchantInfo2.getId() > 0) {
                    atName = merchantInfo2.getMerchant_name();
                    atName += "：";
                } else {
                    atName = userInfo2.getNickname() + "：";
                }
                helper.setText(R.id.txt_comment_name_2, atName);
                helper.setText(R.id.txt_comment_content_2, trendComment_2.getContent());
            } else {
                llLayout2.setVisibility(View.GONE);
            }
        } else {
            llLayout1.setVisibility(View.GONE);
            llLayout2.setVisibility(View.GONE);
        }


        RelativeLayout photoLayout = helper.getView(R.id.rl_pic);
        FrameLayout videoLayout = helper.getView(R.id.fl_video);
        ImageView videoImageView = helper.getView(R.id.img_video);
        List<String> photoList = item.getPhotos();
        // Photos take precedence over video. If a trend has neither, both frames are hidden.
        if (photoList != null && photoList.size() > 0) {
            videoLayout.setVisibility(View.GONE);
            photoLayout.setVisibility(View.VISIBLE);
            bindPhotos(helper, photoList);
        } else if (!TextUtils.isEmpty(item.getVideo())) {
            videoLayout.setVisibility(View.VISIBLE);
            photoLayout.setVisibility(View.GONE);
            // The snapshot fits a box itemWidth wide and 1.34 times as tall; with itemWidth 984
            // that is 984 by 1318 (1318.56 truncated).
            GlideUtils.loadVideoSnapshotFit(context, item.getVideo(), videoImageView, 0, itemWidth, (int) (itemWidth * 1.34f));
        } else {
            videoLayout.setVisibility(View.GONE);
            photoLayout.setVisibility(View.GONE);
        }

        // Runs after the media binding and works on the same holder's TagConfig, which bindContent
        // resets on every call.
        bindContent(helper, item.getContent());

        // These child views are registered with BaseQuickAdapter as child clicks, so the screen's
        // item-child click listener handles them. Photo taps are handled inside the adapter by
        // bindImageClicks instead.
        helper.addOnClickListener(R.id.rl_user_title);

        helper.addOnClickListener(R.id.img_praised);

        helper.addOnClickListener(R.id.img_video);

        helper.addOnClickListener(R.id.img_message);
    }

    /**
     * Works from the absolute gap to now, so a future time is labelled like a past one. seconds =
     * |diff| / 1000; days counts whole 24-hour blocks; hours and minutes come from the remainder.
     * Example for 90 minutes: 5400s gives days 0, hours 1, minutes 30, and the result is "1小时前".
     * At 30 hours, days is 1 and the result is "昨天" plus the time in pattern 5. Under a minute
     * gives "刚刚".
     */
    public String formatRelativeTime(long millis) {
        long milliDiff = System.currentTimeMillis() - millis;
        long seconds = Math.abs(milliDiff / 1000);
        long month = seconds / (3600 * 24 * 30);
        long days = seconds / (3600 * 24);
        long hours = (seconds - days * 24 * 3600) / 3600;
        long minutes = (seconds - days * 24 * 3600 - hours * 3600) / 60;

        // More than two whole days gives the plain date in FormatUtils pattern 7. The "yesterday"
        // label covers elapsed time from 24 to under 48 hours, not the calendar day.
        if (days > 1) {
            return FormatUtils.formatDate(millis, 7);
        } else if (days > 0) {
            return "昨天" + FormatUtils.formatDate(millis, 5);
        } else {
            if (hours > 0) {
                return hours + "小时前";
            } else {
                if (minutes == 0) {
                    return "刚刚";
                } else {
                    return minutes + "分钟前";
                }
            }
        }
    }

    /**
     * Clears the flow layout first because rows are recycled, then adds at most one tag, "# " plus
     * the first name; a null or empty list leaves it empty.
     */
    private void bindTopics(FlowLayout flowLayout, List<String> items) {
        flowLayout.removeAllViews();
        if (items != null && items.size() > 0) {
            String name = items.get(0);
            TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_flow_topic_word, flowLayout, false);
            textView.setText("# " + name);
            flowLayout.addView(textView);
        }
    }

    /**
     * Measures the text with the view's own paint in a StaticLayout. When it exceeds maxLines
     * lines, the text is cut and the holder's image tag is placed at the end of the shortened
     * text. Example: if line index 5 starts at character 200, the text becomes characters 0 to 196
     * (200 - 3 = 197 characters) and the tag position is 197.
     */
    private void bindContent(ViewHolder helper, String content) {
        TagTextView tagTextView = helper.getView(R.id.txt_content);
        tagTextView.setText(content);

        // The holder's TagConfig is reused for every row, so its alignment and image are set again
        // on each bind.
        helper.imageConfig.setAlign(Align.BOTTOM);

        TextPaint textPaint = tagTextView.getPaint();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Measures against the full display width, since zero dp is subtracted.
        int layoutWidth = displayMetrics.widthPixels - AppUtils.dpToPx(context, 0);
        // Line spacing multiplier 1 and extra 0 with includePad false, so the line count depends
        // only on the text, paint and width.
        StaticLayout staticLayout = new StaticLayout(content, textPaint, layoutWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        if (staticLayout.getLineCount() > maxLines) {
            SpannableString spannableString = new SpannableString(content);
            // getLineStart(maxLines) is the first character of the sixth line. Cutting three
            // characters earlier drops the final newline or character plus two more before the tag
            // is appended.
            String moreSpanned = content.substring(0, staticLayout.getLineStart(maxLines) - 1 - 2);
            spannableString = new SpannableString(moreSpanned);
            tagTextView.setText(spannableString);

            helper.imageConfig.setImageResource(R.drawable.icon_look_all);
            helper.imageConfig.setPosition(spannableString.length());

            tagTextView.addTag(helper.imageConfig);
            tagTextView.setSelected(true);
        } else {
            // Image resource 0 clears the icon left on this holder's shared config by an earlier,
            // truncated row.
            helper.imageConfig.setImageResource(0);
            tagTextView.setText(content);

            // The untruncated branch removes any click listener on the text view; the truncated
            // branch sets none here.
            tagTextView.setOnClickListener(null);
        }
    }

    /**
     * Hides all seven grid frames first, because a recycled row may still show the layout of a
     * previous trend, and then shows exactly one frame picked by photo count: 1, 2, 3, 4, 5, 6 to
     * 8, or 9. Counts above 9 leave every frame hidden.
     */
    private void bindPhotos(final ViewHolder helper, final List<String> photoList) {
        ImageView imgFrame = helper.getView(R.id.img_frame);
        LinearLayout imgFrame2 = helper.getView(R.id.item_pic_2);
        LinearLayout imgFrame3 = helper.getView(R.id.item_pic_3);
        LinearLayout imgFrame4 = helper.getView(R.id.item_pic_4);
        LinearLayout imgFrame5 = helper.getView(R.id.item_pic_5);
        FrameLayout imgFrame6 = helper.getView(R.id.item_pic_6);
        LinearLayout imgFrame9 = helper.getView(R.id.item_pic_9);

        imgFrame.setVisibility(View.GONE);
        imgFrame2.setVisibility(View.GONE);
        imgFrame3.setVisibility(View.GONE);
        imgFrame4.setVisibility(View.GONE);
        imgFrame5.setVisibility(View.GONE);
        imgFrame6.setVisibility(View.GONE);
        imgFrame9.setVisibility(View.GONE);

        // The holder's list is cleared and refilled in display order, so list index i always
        // matches photo i for both loading and the preview index.
        List<ImageView> imageViews = helper.imageViews;
        if (photoList.size() == 1) {
            imgFrame.setVisibility(View.VISIBLE);

            imageViews.clear();
            imageViews.add(imgFrame);

            bindImageClicks(imageViews, photoList);
            for (int i = 0; i < imageViews.size(); i++) {
                // A lone photo is fitted into itemWidth by 1.34 times itemWidth, the same box the
                // video snapshot uses.
                GlideUtils.loadDrawableFitPortrait(context, photoList.get(i), imageViews.get(i), 0, itemWidth, (int) (itemWidth * 1.34f));
            }
        } else if (photoList.size() == 2) {
            imgFrame2.setVisibility(View.VISIBLE);
            ImageView imageView1 = helper.getView(R.id.img_item_2_frame_1);
            ImageView imageView2 = helper.getView(R.id.img_item_2_frame_2);
            ViewGroup.LayoutParams params = imageView1.getLayoutParams();
            // Square cells of half the two-column width, e.g. 969 / 2 = 484px. One LayoutParams
            // instance is set on each view, so every cell gets the same size.
            params.width = twoColumnWidth / 2;
            params.height = twoColumnWidth / 2;
            imageView1.setLayoutParams(params);
            imageView2.setLayoutParams(params);

            imageViews.clear();
            imageViews.add(imageView1);
            imageViews.add(imageView2);

            bindImageClicks(imageViews, photoList);
            for (int i = 0; i < imageViews.size(); i++) {
                GlideUtils.loadImageDontAnimate(context, photoList.get(i), imageViews.get(i), 0);
            }
        } else if (photoList.size() == 3) {
            imgFrame3.setVisibility(View.VISIBLE);
            ImageView imageView1 = helper.getView(R.id.img_item_3_frame_1);
            ImageView imageView2 = helper.getView(R.id.img_item_3_frame_2);
            ImageView imageView3 = helper.getView(R.id.img_item_3_frame_3);
            ViewGroup.LayoutParams params = imageView1.getLayoutParams();
            params.width = threeColumnWidth / 3;
            params.height = threeColumnWidth / 3;
            imageView1.setLayoutParams(params);
            imageView2.setLayoutParams(params);
            imageView3.setLayoutParams(params);

            imageViews.clear();
            imageViews.add(imageView1);
            imageViews.add(imageView2);
            imageViews.add(imageView3);

            bindImageClicks(imageViews, photoList);
            for (int i = 0; i < imageViews.size(); i++) {
                GlideUtils.loadImageDontAnimate(context, photoList.get(i), imageViews.get(i), 0);
            }
        } else if (photoList.size() == 4) {
            imgFrame4.setVisibility(View.VISIBLE);
            ImageView imageView1 = helper.getView(R.id.img_item_4_frame_1);
            ImageView imageView2 = helper.getView(R.id.img_item_4_frame_2);
            ImageView imageView3 = helper.getView(R.id.img_item_4_frame_3);
            ImageView imageView4 = helper.getView(R.id.img_item_4_frame_4);
            ViewGroup.LayoutParams params = imageView1.getLayoutParams();
            params.width = twoColumnWidth / 2;
            // Four photos use half-width cells with a 1.52 width-to-height ratio: 484 / 1.52 =
            // 318.4, truncated to 318.
            params.height = (int) ((twoColumnWidth / 2) / 1.52);
            imageView1.setLayoutParams(params);
            imageView2.setLayoutParams(params);
            imageView3.setLayoutParams(params);
            imageView4.setLayoutParams(params);

            imageViews.clear();
            imageViews.add(imageView1);
            imageViews.add(imageView2);
            imageViews.add(imageView3);
            imageViews.add(imageView4);

            bindImageClicks(imageViews, photoList);
            for (int i = 0; i < imageViews.size(); i++) {
                GlideUtils.loadImageDontAnimate(context, photoList.get(i), imageViews.get(i), 0);
            }
        } else if (photoList.size() == 5) {
            imgFrame5.setVisibility(View.VISIBLE);
            ImageView imageView1 = helper.getView(R.id.img_item_5_frame_1);
            ImageView imageView2 = helper.getView(R.id.img_item_5_frame_2);
            ImageView imageView3 = helper.getView(R.id.img_item_5_frame_3);
            ImageView imageView4 = helper.getView(R.id.img_item_5_frame_4);
            ImageView imageView5 = helper.getView(R.id.img_item_5_frame_5);
            ViewGroup.LayoutParams paramsFrame1 = imageView1.getLayoutParams();
            ViewGroup.LayoutParams paramsFrame4 = imageView4.getLayoutParams();

            // Five photos: the first three are square third-width cells (e.g. 318), and the last
            // two are half-width cells with the 1.52 ratio (e.g. 484 by 318).
            paramsFrame1.width = threeColumnWidth / 3;
            paramsFrame1.height = threeColumnWidth / 3;
            paramsFrame4.width = twoColumnWidth / 2;
            paramsFrame4.height = (int) ((twoColumnWidth / 2) / 1.52);

            imageView1.setLayoutParams(paramsFrame1);
            imageView2.setLayoutParams(paramsFrame1);
            imageView3.setLayoutParams(paramsFrame1);

            imageView4.setLayoutParams(paramsFrame4);
            imageView5.setLayoutParams(paramsFrame4);

            imageViews.clear();
            imageViews.add(imageView1);
            imageViews.add(imageView2);
            imageViews.add(imageView3);
            imageViews.add(imageView4);
            imageViews.add(imageView5);

            bindImageClicks(imageViews, photoList);
            for (int i = 0; i < imageViews.size(); i++) {
                GlideUtils.loadImageDontAnimate(context, photoList.get(i), imageViews.get(i), 0);
            }
        } else if (photoList.size() >= 6 && photoList.size() < 9) {
            imgFrame6.setVisibility(View.VISIBLE);
            ImageView imageView1 = helper.getView(R.id.img_item_6_frame_1);
            ImageView imageView2 = helper.getView(R.id.img_item_6_frame_2);
            ImageView imageView3 = helper.getView(R.id.img_item_6_frame_3);
            ImageView imageView4 = helper.getView(R.id.img_item_6_frame_4);
            ImageView imageView5 = helper.getView(R.id.img_item_6_frame_5);
            ImageView imageView6 = helper.getView(R.id.img_item_6_frame_6);

            TextView txtCount = helper.getView(R.id.txt_count);
            // Six to eight photos show only six cells. The badge shows the total when there are
            // more than six; with 8 photos, six cells appear plus "8". The preview still receives
            // all 8 URLs.
            if (photoList.size() > 6) {
                txtCount.setText(photoList.size() + "");
                txtCount.setVisibility(View.VISIBLE);
            } else {
                txtCount.setVisibility(View.GONE);
            }


            ViewGroup.LayoutParams params = imageView1.getLayoutParams();
            params.width = threeColumnWidth / 3;
            params.height = threeColumnWidth / 3;
            imageView1.setLayoutParams(params);
            imageView2.setLayoutParams(params);
            imageView3.setLayoutParams(params);

            imageView4.setLayoutParams(params);
            imageView5.setLayoutParams(params);
            imageView6.setLayoutParams(params);

            imageViews.clear();
            imageViews.add(imageView1);
            imageViews.add(imageView2);
            imageViews.add(imageView3);
            imageViews.add(imageView4);
            imageViews.add(imageView5);
            imageViews.add(imageView6);

            bindImageClicks(imageViews, photoList);
            for (int i = 0; i < imageViews.size(); i++) {
                GlideUtils.loadImageDontAnimate(context, photoList.get(i), imageViews.get(i), 0);
            }
        } else if (photoList.size() == 9) {
            imgFrame9.setVisibility(View.VISIBLE);
            ImageView imageView1 = helper.getView(R.id.img_item_9_frame_1);
            ImageView imageView2 = helper.getView(R.id.img_item_9_frame_2);
            ImageView imageView3 = helper.getView(R.id.img_item_9_frame_3);
            ImageView imageView4 = helper.getView(R.id.img_item_9_frame_4);
            ImageView imageView5 = helper.getView(R.id.img_item_9_frame_5);
            ImageView imageView6 = helper.getView(R.id.img_item_9_frame_6);
            ImageView imageView7 = helper.getView(R.id.img_item_9_frame_7);
            ImageView imageView8 = helper.getView(R.id.img_item_9_frame_8);
            ImageView imageView9 = helper.getView(R.id.img_item_9_frame_9);
            ViewGroup.LayoutParams params = imageView1.getLayoutParams();
            // Nine photos form square third-width cells, all sharing one LayoutParams instance.
            params.width = threeColumnWidth / 3;
            params.height = threeColumnWidth / 3;
            imageView1.setLayoutParams(params);
            imageView2.setLayoutParams(params);
            imageView3.setLayoutParams(params);
            imageView4.setLayoutParams(params);
            imageView5.setLayoutParams(params);
            imageView6.setLayoutParams(params);
            imageView7.setLayoutParams(params);
            imageView8.setLayoutParams(params);
            imageView9.setLayoutParams(params);

            imageViews.clear();
            imageViews.add(imageView1);
            imageViews.add(imageView2);
            imageViews.add(imageView3);
            imageViews.add(imageView4);
            imageViews.add(imageView5);
            imageViews.add(imageView6);
            imageViews.add(imageView7);
            imageViews.add(imageView8);
            imageViews.add(imageView9);

            bindImageClicks(imageViews, photoList);
            for (int i = 0; i < imageViews.size(); i++) {
                GlideUtils.loadImageDontAnimate(context, photoList.get(i), imageViews.get(i), 0);
            }
        }
    }

    /**
     * Each image opens the previewer on the full URL list at its own position, with the download
     * button hidden. index is copied into a final local so each listener keeps its own value. urls
     * can be longer than imageViews, as in the six-to-eight case.
     */
    private void bindImageClicks(List<ImageView> imageViews, final List<String> urls) {
        for (int i = 0; i < imageViews.size(); i++) {
            final int index = i;
            imageViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePreview.getInstance()
                            .setContext(context)
                            .setIndex(index)
                            .setShowDownButton(false)
                            .setImageList(urls)
                            .start();
                }
            });
        }
    }

    /**
     * The base adapter was given no layout id, so rows are inflated here from item_attention into
     * the custom ViewHolder.
     */
    @Override
    protected ViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout
                .item_attention, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Creates a new listener on every attach and stores it, so detach removes the instance most
     * recently added. The context must be an Activity here because of the cast.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (!isActivityDestroyed((Activity) context)) {
                    // Glide requests are paused only while the list settles after a fling; any
                    // other state (idle or dragging) resumes them. Calls are skipped once the
                    // Activity is finishing or destroyed.
                    if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        //惯性滑动中，暂停图片加载
                        Glide.with(context).pauseRequests();
                    } else {
                        Glide.with(context).resumeRequests();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Removing the listener keeps it from firing for a RecyclerView this adapter no longer
        // serves.
        recyclerView.removeOnScrollListener(scrollListener);
    }

    /**
     * Per-row state reused across binds, so bindPhotos and bindContent overwrite it on every call.
     */
    public class ViewHolder extends BaseViewHolder {
        /**
         * Reordered and refilled by bindPhotos each time; it holds only the cells visible for the
         * current photo count.
         */
        private List<ImageView> imageViews = new ArrayList<>();
        /**
         * A single image-type tag config per row. bindContent sets its image, alignment and
         * position before adding it to the text view.
         */
        private TagConfig imageConfig = new TagConfig(Type.IMAGE);

        public ViewHolder(View view) {
            super(view);
        }
    }
}
