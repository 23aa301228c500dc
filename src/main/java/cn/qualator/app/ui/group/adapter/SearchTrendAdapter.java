/*
 * Binds search-result posts into list rows, each showing either an author header or a day/month
 * date header, like and comment counts, one topic chip, either a video cover or an image grid of
 * one to six tiles, and post text clipped to three lines with an expand icon. convert drives each
 * row: it fills the header and counts, gets the time text from formatRelativeTime, then hands off
 * to bindTopics, bindImages (which calls bindImageClicks) and bindContent. Tile sizes derived from
 * screen width, and the current year, are computed once in the constructor. One Calendar is shared
 * by every bind. While the adapter is attached to a RecyclerView, a scroll listener pauses Glide
 * loads during a fling and resumes them otherwise.
 */
package cn.qualator.app.ui.group.adapter;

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

import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.TrendMedia;
import cn.qualator.app.model.bean.TrendSearchInfo;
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
 * Rows are bound from TrendSearchInfo items into the inner ViewHolder, whose lists and tag config
 * are reused on every bind of that row.
 */
public class SearchTrendAdapter extends BaseQuickAdapter<TrendSearchInfo, SearchTrendAdapter.ViewHolder> {

    private Context context;
    /**
     * Picks the row header in convert: "attention" shows the user header and "merchant_trend"
     * shows the date header.
     */
    private String listType;
    /**
     * Screen width minus 32dp. It is the side of a single square image and the width of the video
     * box.
     */
    private int fullImageSize;
    /**
     * Total width for a two-column row. Each cell is halfImageSize / 2.
     */
    private int halfImageSize;
    private int thirdImageSize;//三列图片的总宽度
    private int imageSpacing;//圖片间距
    /**
     * Captured once at construction and never refreshed. Posts from this year get relative time
     * text.
     */
    private int currentYear;
    /**
     * Line limit used by bindContent to decide whether to truncate.
     */
    private int maxTextLines = 3;
    /**
     * When true, the divider is shown on the last row only.
     */
    private boolean showBottomDivider = false;
    /**
     * Shared by all binds and overwritten in convert by setTime. Day and month must be read after
     * that call within the same bind.
     */
    private Calendar calendar;
    /**
     * Held so that onDetachedFromRecyclerView can remove the same instance that was added.
     */
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Instantiates a new SearchTrendAdapter adapter.
     *
     * @param context   the context
     * @param listType  the listType
     */
    public SearchTrendAdapter(Context context, String listType) {
        // Starts with no data and no layout id. Rows are inflated in onCreateDefViewHolder
        // instead.
        super(null);
        this.context = context;
        this.listType = listType;
        // Example: take a 1080px screen where dp2px(32) gives 96. Then fullImageSize is 984. With
        // dp2px(37) = 111, halfImageSize is 969 and each cell is 484. With dp2px(42) = 126,
        // thirdImageSize is 954 and each cell is 318. Each extra 5dp accounts for one gap between
        // cells.
        fullImageSize = AppUtils.getScreenWidth(context) - AppUtils.dp2px(this.context, 32);
        halfImageSize = AppUtils.getScreenWidth(this.context) - AppUtils.dp2px(this.context, 32 + 5);
        thirdImageSize = AppUtils.getScreenWidth(this.context) - AppUtils.dp2px(this.context, 32 + 5 + 5);
        imageSpacing = AppUtils.dp2px(this.context, 5);

        //获取日期对象
        calendar = Calendar.getInstance(Locale.CHINA);
        //当前年
        currentYear = calendar.get(Calendar.YEAR);

    }

    /**
     * A null activity counts as destroyed. isDestroyed is only consulted on API 17 and up, so
     * older devices rely on isFinishing alone.
     */
    public static boolean isActivityDestroyed(Activity activity) {
        return activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    @Override
    protected ViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Every row uses item_attention whatever the viewType.
        View view = LayoutInflater.from(context).inflate(R.layout.item_attention, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseViewHolder {

        /**
         * Visible tiles in on-screen order, paired by index with imageUrls. bindImages clears and
         * refills both lists on each bind.
         */
        private List<ImageView> imageViews = new ArrayList<>();
        private List<String> imageUrls = new ArrayList<>();
        /**
         * One image-tag config per row, reconfigured by bindContent to show or hide the expand
         * icon.
         */
        private TagConfig tagTextConfig = new TagConfig(Type.IMAGE);

        /**
         * Instantiates a new SearchTrendAdapter view holder.
         *
         * @param view the view
         */
        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A new listener is created on each attach. The field keeps the latest one, so detach
        // removes that one.
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The context must be an Activity for this cast. When the Activity is finishing or
                // destroyed, the listener makes no Glide call at all.
                if (isActivityDestroyed((Activity) context)) {
                } else {
                    // Only SETTLING, the fling after the finger lifts, pauses loading. IDLE and
                    // DRAGGING both resume, so images keep loading during a slow drag.
                    if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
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
        // Pairs with the addOnScrollListener in onAttachedToRecyclerView.
        recyclerView.removeOnScrollListener(scrollListener);
    }

    @Override
    protected void convert(ViewHolder helper, TrendSearchInfo item) {

        ImageView img_official = helper.getView(R.id.img_official);
        ImageLoader.loadImage(context, item.getMomentsUserAvatar(), helper.getView(R.id.img_head), R.drawable.icon_default_avatar);
        helper.setText(R.id.txt_name, item.getMomentsUserName());
        // The official badge appears only when getOfficialUser() is exactly 1. Any other value
        // hides it.
        if (item.getOfficialUser() == 1) {
            img_official.setVisibility(View.VISIBLE);
        } else {
            img_official.setVisibility(View.GONE);
        }


        //点赞数
        if (item.getMomentsLikeNum() > 0) {
            // Counts of zero or below show as empty text rather than "0". The comment count below
            // follows the same rule.
            helper.setText(R.id.txt_praised_count, item.getMomentsLikeNum() + "");
        } else {
            helper.setText(R.id.txt_praised_count, "");
        }
        //评论数
        if (item.getMomentsReviewNum() > 0) {
            helper.setText(R.id.txt_message_count, item.getMomentsReviewNum() + "");
        } else {
            helper.setText(R.id.txt_message_count, "");
        }
        // The like icon reflects the current user's like flag.
        helper.setImageResource(R.id.img_praised, item.isLikeFlag() ? R.drawable.icon_attention : R.drawable.icon_attention_cancel);

        // When the creation time is empty, the date text and header visibility are not touched in
        // this bind.
        if (!TextUtils.isEmpty(item.getMomentsCreateDateTime())) {
            // Parsed with FormatUtils and loaded into the shared calendar. The year here and the
            // day and month below all come from this post's time.
            long theTime = FormatUtils.parseTime(item.getMomentsCreateDateTime(), 6);
            calendar.setTime(new Date(theTime));
            int theYear = calendar.get(Calendar.YEAR);

            //时间描述
            helper.setText(R.id.txt_date, currentYear == theYear ? formatRelativeTime(theTime) :
                    FormatUtils.formatTime(theTime, 12));
            if ("attention".equals(listType)) {
                helper.setVisible(R.id.rl_user_title, true);
                helper.setVisible(R.id.rl_date_title, false);
            } else if ("merchant_trend".equals(listType)) {
                helper.setVisible(R.id.rl_user_title, false);
                helper.setVisible(R.id.rl_date_title, true);
                if (!TextUtils.isEmpty(item.getMomentsCreateDateTime())) {
                    //设置时间
                    helper.setText(R.id.txt_day, calendar.get(Calendar.DAY_OF_MONTH) + "");
                    // 获得時间月份
                    int month = calendar.get(Calendar.MONTH) + 1;
                    helper.setText(R.id.txt_month, month < 10 ? "0" + month : "" + month);
                }
            }
        }

        //设置话题
        FlowLayout flow_topic = helper.getView(R.id.flow_topic);
        // Only the first topic name is rendered.
        bindTopics(flow_topic, item.getTopicNames());

        RelativeLayout rl_pic = helper.getView(R.id.rl_pic);
        FrameLayout fl_video = helper.getView(R.id.fl_video);
        ImageView img_video = helper.getView(R.id.img_video);
        //设置图片或视频播放
        ViewGroup.LayoutParams videoParams = fl_video.getLayoutParams();
        List<TrendMedia> mediaList = item.getMediaList();
        // videoType 2 shows the video box and hides the picture grid. Any other value goes to
        // bindImages.
        if (item.getVideoType() == 2) {
            fl_video.setVisibility(View.VISIBLE);
            rl_pic.setVisibility(View.GONE);

            // The first media entry is taken as the video.
            TrendMedia tmpVideo = mediaList.get(0);
            // Width and height arrive as strings, and an empty one counts as 0. The box is tall
            // only when both are positive and width/height < 4/3. For 1080x1920, 3240 < 7680, so a
            // 984-wide box becomes 1749 high (16:9). For 1920x1080, 5760 < 4320 fails, so the box
            // is 738 high (4:3). A square 1000x1000 also passes, since 3000 < 4000.
            if (tmpVideo != null && (TextUtils.isEmpty(tmpVideo.getWide()) ? 0 : Integer.parseInt(tmpVideo.getWide())) > 0
                    && (TextUtils.isEmpty(tmpVideo.getHigh()) ? 0 : Integer.parseInt(tmpVideo.getHigh())) > 0
                    && Integer.parseInt(tmpVideo.getWide()) * 3 < Integer.parseInt(tmpVideo.getHigh()) * 4) {
                videoParams.width = fullImageSize;
                videoParams.height = videoParams.width * 16 / 9;
            } else {
                videoParams.width = fullImageSize;
                videoParams.height = videoParams.width * 3 / 4;
            }
            fl_video.setLayoutParams(videoParams);
            img_video.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // mediaType 2 loads a frame of the video as the cover. Otherwise the URL is loaded as
            // a plain image, or null is passed when the entry is null.
            if (tmpVideo != null && tmpVideo.getMediaType() == 2) {
                ImageLoader.loadVideoFrame(context, tmpVideo.getMediaUrl(), img_video, 0);
            } else {
                ImageLoader.loadImage(context, tmpVideo != null ? tmpVideo.getMediaUrl() : null, img_video, 0);
            }
        } else {
            fl_video.setVisibility(View.GONE);
            rl_pic.setVisibility(View.VISIBLE);
            bindImages(helper, mediaList);
        }

        bindContent(helper, item.getMomentsContent());

        View view_bottom = helper.getView(R.id.view_bottom);
            // Re-evaluated on every bind because positions shift as items are added. Only the last
            // row shows the divider, and only when showBottomDivider is set.
            if (showBottomDivider && helper.getLayoutPosition() == getItemCount() - 1) {
                view_bottom.setVisibility(View.VISIBLE);
            } else {
                view_bottom.setVisibility(View.GONE);
            }

        //点击
        helper.addOnClickListener(R.id.rl_user_title);
        helper.addOnClickListener(R.id.img_praised);
        helper.addOnClickListener(R.id.img_video);
        helper.addOnClickListener(R.id.img_message);
    }

    /**
     * The argument is an epoch-millisecond timestamp, not a length of time. The code works on the
     * absolute seconds between now and that timestamp, and "day" means whole 24-hour periods, not
     * calendar days. Examples: 45s gives minute 0, shown as "刚刚"; 600s gives "10分钟前"; 7200s gives
     * hour 2, shown as "2小时前"; 100000s gives day 1, shown as "昨天" plus formatTime(…, 5); 200000s
     * gives day 2, which uses formatTime(…, 7).
     */
    public String formatRelativeTime(long duration) {
        long now = System.currentTimeMillis();
        // 时间差，单位为秒
        long span = Math.abs((now - duration) / 1000L);

        long month = span / 2592000L;
        long day = span / 86400L;
        long rest = span - 86400L * day;
        long hour = rest / 3600L;
        long minute = (rest - 3600L * hour) / 60L;
        return day > 1 ? FormatUtils.formatTime(duration,7) : (day > 0 ? "昨天" + FormatUtils.formatTime(duration,5) :
                (hour > 0 ? hour + "小时前" : (minute == 0 ? "刚刚" : minute + "分钟前")));
    }

    /**
     * 绑定话题
     */
    private void bindTopics(FlowLayout flowLayout, List<String> topicNames) {
        // The FlowLayout belongs to a recycled row, so chips from an earlier post are removed
        // first. A null or empty list leaves it empty.
        flowLayout.removeAllViews();
        if (topicNames != null) {
            if (topicNames.size() > 0) {
                //话题最多只显示一个
                String topicName = topicNames.get(0);
                // A null first name still adds a chip, keeping whatever text the layout defines.
                final TextView child = (TextView) LayoutInflater.from(context).inflate(R.layout.item_flow_topic_word, flowLayout, false);
                if (topicName != null) {
                    child.setText("# " + topicName);
                }
                flowLayout.addView(child);
            }
        }
    }

    /**
     * 绑定内容，超过最大行数时截断并显示展开图标
     */
    private void bindContent(ViewHolder holder, String content) {
        TagTextView txt_content = holder.getView(R.id.txt_content);
        txt_content.setText(content);
        // Places the tag icon aligned to the bottom of the text line.
        holder.tagTextConfig.setAlign(Align.BOTTOM);

        TextPaint textPaint = txt_content.getPaint();
        // The line count is measured at full screen width (minus 0dp), not at the TextView's own
        // width.
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int width = screenWidth - AppUtils.dp2px(context, 0);
        StaticLayout staticLayout = new StaticLayout(content, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        // Text of three lines or fewer clears the tag image (resource 0) and is shown in full.
        if (staticLayout.getLineCount() <= maxTextLines) {
            holder.tagTextConfig.setImageResource(0);
            txt_content.setText(content);
        } else {
            //最大显示行数完整文字长度，确定展开按钮的位置
            SpannableString spanString = new SpannableString(content);
            // getLineStart(3) is the offset where the fourth line begins. Dropping three more
            // characters leaves room for the icon at the end of the third line. For example, if
            // the fourth line starts at offset 90, the first 87 characters are kept. If the result
            // is 0 or less, the whole content is kept.
            int maxTextLength = staticLayout.getLineStart(maxTextLines) - 1 - 2;
            maxTextLength = maxTextLength > 0 ? maxTextLength : content.length();
            String subString = content.substring(0, maxTextLength);
            holder.tagTextConfig.setImageResource(R.drawable.icon_look_all);
            spanString = new SpannableString(subString);

            txt_content.setText(spanString);
            // Puts the expand icon just after the last kept character.
            holder.tagTextConfig.setPosition(spanString.length());

            txt_content.addTag(holder.tagTextConfig);
            txt_content.setSelected(true);
        }
    }

    /**
     * 设置图片
     */
    private void bindImages(ViewHolder holder, List<TrendMedia> mediaList) {
        // Null media entries are skipped, so the tile count is the number of non-null entries.
        holder.imageUrls.clear();
        for (TrendMedia trendMedia : mediaList) {
            if (trendMedia != null) {
                holder.imageUrls.add(trendMedia.getMediaUrl());
            }
        }

        RoundImageView img_frame = holder.getView(R.id.img_frame); //单张
        RoundLinearLayout item_pic_2 = holder.getView(R.id.item_pic_2);
        RoundLinearLayout item_pic_3 = holder.getView(R.id.item_pic_3);
        RoundLinearLayout item_pic_4 = holder.getView(R.id.item_pic_4);
        RoundLinearLayout item_pic_5 = holder.getView(R.id.item_pic_5);
        RoundFrameLayout item_pic_6 = holder.getView(R.id.item_pic_6);

        //全部隐藏，然后按数量显示
        img_frame.setVisibility(View.GONE);
        item_pic_2.setVisibility(View.GONE);
        item_pic_3.setVisibility(View.GONE);
        item_pic_4.setVisibility(View.GONE);
        item_pic_5.setVisibility(View.GONE);
        item_pic_6.setVisibility(View.GONE);
        List<ImageView> imageViews = holder.imageViews;
        ViewGroup.LayoutParams linearParams;
        if (holder.imageUrls.size() == 1) {
            img_frame.setVisibility(View.VISIBLE);
            // Each branch rebuilds imageViews in on-screen order, so tile i loads, and opens in
            // preview, imageUrls.get(i).
            imageViews.clear();
            imageViews.add(img_frame);
            bindImageClicks(imageViews, holder.imageUrls);
            linearParams = img_frame.getLayoutParams();
            // A single image is a fullImageSize square, 984 in the constructor example.
            linearParams.width = linearParams.height = fullImageSize;
            img_frame.setLayoutParams(linearParams);
            for (int i = 0; i < imageViews.size(); i++) {
                ImageLoader.loadGridImage(context, holder.imageUrls.get(i), imageViews.get(i), 0);
            }
        } else if (holder.imageUrls.size() == 2) {
            item_pic_2.setVisibility(View.VISIBLE);
            ImageView item_2_frame_1 = holder.getView(R.id.img_item_2_frame_1);
            ImageView item_2_frame_2 = holder.getView(R.id.img_item_2_frame_2);
            linearParams = item_2_frame_1.getLayoutParams();
            // Both tiles get the same LayoutParams object, so each is a 484 square in the example.
            linearParams.width = halfImageSize / 2;
            linearParams.height = halfImageSize / 2;
            item_2_frame_1.setLayoutParams(linearParams);
            item_2_frame_2.setLayoutParams(linearParams);

            imageViews.clear();
            imageViews.add(item_2_frame_1);
            imageViews.add(item_2_frame_2);
            bindImageClicks(imageViews, holder.imageUrls);
            for (int i = 0; i < imageViews.size(); i++) {
                ImageLoader.loadGridImage(context, holder.imageUrls.get(i), imageViews.get(i), 0);
            }
        } else if (holder.imageUrls.size() == 3) {
            item_pic_3.setVisibility(View.VISIBLE);
            ImageView item_3_frame_1 = holder.getView(R.id.img_item_3_frame_1);
            ImageView item_3_frame_2 = holder.getView(R.id.img_item_3_frame_2);
            ImageView item_3_frame_3 = holder.getView(R.id.img_item_3_frame_3);
            linearParams = item_3_frame_1.getLayoutParams();
            // Three equal squares of thirdImageSize / 3, 318 in the example.
            linearParams.width = thirdImageSize / 3;
            linearParams.height = thirdImageSize / 3;
            item_3_frame_1.setLayoutParams(linearParams);
            item_3_frame_2.setLayoutParams(linearParams);
            item_3_frame_3.setLayoutParams(linearParams);

            imageViews.clear();
            imageViews.add(item_3_frame_1);
            imageViews.add(item_3_frame_2);
            imageViews.add(item_3_frame_3);
            bindImageClicks(imageViews, holder.imageUrls);
            for (int i = 0; i < imageViews.size(); i++) {
                ImageLoader.loadGridImage(context, holder.imageUrls.get(i), imageViews.get(i), 0);
            }
        } else if (holder.imageUrls.size() == 4) {
            item_pic_4.setVisibility(View.VISIBLE);
            ImageView item_4_frame_1 = holder.getView(R.id.img_item_4_frame_1);
            ImageView item_4_frame_2 = holder.getView(R.id.img_item_4_frame_2);
            ImageView item_4_frame_3 = holder.getView(R.id.img_item_4_frame_3);
            ImageView item_4_frame_4 = holder.getView(R.id.img_item_4_frame_4);
            linearParams = item_4_frame_1.getLayoutParams();
            linearParams.width = halfImageSize / 2;
            linearParams.height = halfImageSize / 2;
            item_4_frame_1.setLayoutParams(linearParams);
            item_4_frame_2.setLayoutParams(linearParams);
            item_4_frame_3.setLayoutParams(linearParams);
            item_4_frame_4.setLayoutParams(linearParams);

            imageViews.clear();
            imageViews.add(item_4_frame_1);
            imageViews.add(item_4_frame_2);
            imageViews.add(item_4_frame_3);
            imageViews.add(item_4_frame_4);
            bindImageClicks(imageViews, holder.imageUrls);
            for (int i = 0; i < imageViews.size(); i++) {
                ImageLoader.loadGridImage(context, holder.imageUrls.get(i), imageViews.get(i), 0);
            }
        } else if (holder.imageUrls.size() == 5) {
            item_pic_5.setVisibility(View.VISIBLE);
            ImageView item_5_frame_1 = holder.getView(R.id.img_item_5_frame_1);
            ImageView item_5_frame_2 = holder.getView(R.id.img_item_5_frame_2);
            ImageView item_5_frame_3 = holder.getView(R.id.img_item_5_frame_3);
            ImageView item_5_frame_4 = holder.getView(R.id.img_item_5_frame_4);
            ImageView item_5_frame_5 = holder.getView(R.id.img_item_5_frame_5);
            ViewGroup.LayoutParams linearParams_1 = item_5_frame_1.getLayoutParams();
            ViewGroup.LayoutParams linearParams_2 = item_5_frame_4.getLayoutParams();
            // The first three tiles get third-width squares (318) and the last two get half-width
            // squares (484).
            linearParams_1.width = thirdImageSize / 3;
            linearParams_1.height = thirdImageSize / 3;

            linearParams_2.width = halfImageSize / 2;
            linearParams_2.height = halfImageSize / 2;

            item_5_frame_1.setLayoutParams(linearParams_1);
            item_5_frame_2.setLayoutParams(linearParams_1);
            item_5_frame_3.setLayoutParams(linearParams_1);
            item_5_frame_4.setLayoutParams(linearParams_2);
            item_5_frame_5.setLayoutParams(linearParams_2);

            imageViews.clear();
            imageViews.add(item_5_frame_1);
            imageViews.add(item_5_frame_2);
            imageViews.add(item_5_frame_3);
            imageViews.add(item_5_frame_4);
            imageViews.add(item_5_frame_5);
            bindImageClicks(imageViews, holder.imageUrls);
            for (int i = 0; i < imageViews.size(); i++) {
                ImageLoader.loadGridImage(context, holder.imageUrls.get(i), imageViews.get(i), 0);
            }

        } else if (holder.imageUrls.size() >= 6) {
            item_pic_6.setVisibility(View.VISIBLE);
            ImageView item_6_frame_1 = holder.getView(R.id.img_item_6_frame_1);
            ImageView item_6_frame_2 = holder.getView(R.id.img_item_6_frame_2);
            ImageView item_6_frame_3 = holder.getView(R.id.img_item_6_frame_3);
            ImageView item_6_frame_4 = holder.getView(R.id.img_item_6_frame_4);
            ImageView item_6_frame_5 = holder.getView(R.id.img_item_6_frame_5);
            ImageView item_6_frame_6 = holder.getView(R.id.img_item_6_frame_6);
            TextView txt_count = holder.getView(R.id.txt_count);

            // Extra images beyond six are counted on the overlay. For example, nine images show
            // "+3", and exactly six hides the overlay.
            if (holder.imageUrls.size() - 6 > 0) {
                txt_count.setText("+" + (holder.imageUrls.size() - 6));
                txt_count.setVisibility(View.VISIBLE);
            } else {
                txt_count.setVisibility(View.GONE);
            }

            ViewGroup.LayoutParams linearParams_1 = item_6_frame_1.getLayoutParams();
            ViewGroup.LayoutParams linearParams_2 = item_6_frame_2.getLayoutParams();
            ViewGroup.LayoutParams linearParams_3 = item_6_frame_3.getLayoutParams();
            ViewGroup.LayoutParams linearParams_4 = item_6_frame_4.getLayoutParams();
            // The first tile spans two third-cells plus one gap. In the example, 954 * 2 / 3 + 15
            // = 651, taking dp2px(5) as 15.
            linearParams_1.width = thirdImageSize * 2 / 3 + imageSpacing;
            linearParams_1.height = thirdImageSize * 2 / 3 + imageSpacing;
            linearParams_2.width = thirdImageSize / 3;
            linearParams_2.height = thirdImageSize / 3;
            linearParams_3.width = thirdImageSize / 3;
            linearParams_3.height = thirdImageSize / 3;
            linearParams_4.width = thirdImageSize / 3;
            linearParams_4.height = thirdImageSize / 3;

            item_6_frame_1.setLayoutParams(linearParams_1);
            item_6_frame_2.setLayoutParams(linearParams_2);
            item_6_frame_3.setLayoutParams(linearParams_3);
            item_6_frame_4.setLayoutParams(linearParams_4);
            // Tiles five and six share tile four's LayoutParams object.
            item_6_frame_5.setLayoutParams(linearParams_4);
            item_6_frame_6.setLayoutParams(linearParams_4);

            imageViews.clear();
            imageViews.add(item_6_frame_1);
            imageViews.add(item_6_frame_2);
            imageViews.add(item_6_frame_3);
            imageViews.add(item_6_frame_4);
            imageViews.add(item_6_frame_5);
            imageViews.add(item_6_frame_6);
            bindImageClicks(imageViews, holder.imageUrls);
            // Only the six visible tiles are loaded, even when more URLs exist.
            for (int i = 0; i < imageViews.size(); i++) {
                ImageLoader.loadGridImage(context, holder.imageUrls.get(i), imageViews.get(i), 0);
            }
        }
    }

    /**
     * 图片点击
     */
    private void bindImageClicks(final List<ImageView> items, final List<String> imageUrls) {
        // Each tile opens ImagePreview at its own index over the whole list passed in. With more
        // than six images, the preview can page past the shown six. The list is holder.imageUrls
        // itself, which later binds clear and refill.
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            items.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preview's download button is hidden.
                    ImagePreview.getInstance().setContext(context).setIndex(position).setShowDownButton(false).setImageList(imageUrls).start();
                }
            });
        }
    }
}
