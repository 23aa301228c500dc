/*
 * Binds a list of Trend posts to full-page video items in a RecyclerView, one post per item. Each
 * bind starts a cache preload for the post's video, keyed by position. It fills in the author,
 * follow state, avatar, post time, topic chips and a foldable body text, and forwards clicks and
 * player bottom-bar events to the two listener interfaces, which the host registers through the
 * setters. The holder remembers its bound position so that detaching it can stop the matching
 * preload. Every bind shares one Calendar, plus the year and current user read at construction.
 */
package cn.qualator.app.ui.group.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.account.UserManager;
import app.util.AppUtils;
import app.utils.videocache.ProxyCacheManager;
import app.util.FormatUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.model.bean.Trend;
import cn.qualator.app.model.bean.TrendTopics;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.ui.group.activity.TopicDetailsActivity;
import cn.qualator.app.utils.glide.GlideUtils;
import cn.qualator.app.widget.FlowLayout;
import cn.qualator.app.widget.component.TikTokView;

import com.csdn.roundview.RoundTextView;
import com.view.text.config.Align;
import com.view.text.config.Type;
import com.view.text.view.TagTextView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import xyz.doikki.videoplayer.controller.ControlWrapper;

public class Tiktok3Adapter extends RecyclerView.Adapter<Tiktok3Adapter.ViewHolder> {
    private List<Trend> trends; // 将数据变成全局变量
    /**
     * Fold threshold: when the measured StaticLayout has more lines than this, the body is cut at
     * the start of this line index.
     */
    private int expandLines = 2; // 默认显示行数
    private Calendar calendar;
    /**
     * Read once in the constructor, so "this year" means the year the adapter was created. The
     * shared calendar above is reset with setTime before each read.
     */
    private int currentYear;
    private OnItemClickListener itemClickListener;
    private OnVideoActionListener videoActionListener;
    /**
     * Captured once at construction to hide the follow button on the viewer's own posts. It is not
     * refreshed afterwards.
     */
    private UserBean currentUser;
    private Activity activity;

    /**
     * Receives follow-button and avatar clicks together with the bind-time position. The view
     * argument tells the two apart.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * onVideoTouch receives the item's bottomLayout first and the touched bar second.
     */
    public interface OnVideoActionListener {
        void onVideoTouch(View bottomBar, View controlView, MotionEvent event, ControlWrapper controlWrapper, int current, int duration);

        void onBottomProgress(ControlWrapper controlWrapper, int current, int duration);
    }

    public Tiktok3Adapter(Activity activity, List<Trend> trends) {
        this.trends = trends;
        this.activity = activity;
        calendar = Calendar.getInstance(Locale.CHINA);
        currentYear = calendar.get(Calendar.YEAR);
        currentUser = UserManager.getCurrentUser();

    }

    // 正文超过expandLines行时折叠，点击底部区域切换展开/收起
    private void bindExpandableText(final Context context, final ViewHolder holder,
                                    final String fullText, final int marginDp) {
        // The line count comes from a StaticLayout built with the view's own paint and a width of
        // screen width minus marginDp. marginDp must therefore match the horizontal space the item
        // layout takes from the text view, or the fold point shifts.
        holder.contentView.setText(fullText);
        holder.textStyle.setAlign(Align.BOTTOM);

        TextPaint paint = holder.contentView.getPaint();
        int maxWidth = context.getResources().getDisplayMetrics().widthPixels
                - AppUtils.dpToPx(context, marginDp);

        StaticLayout layout = new StaticLayout(
                fullText, paint, maxWidth,
                Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false
        );

        SpannableString span = new SpannableString(fullText);
        final SpannableString finalSpan;

        // Example: if line index 2 starts at character 40, end = 40 - 1 - 7 = 32. The first 32
        // characters plus "..." are shown and the tag is placed at 35, the end of that string.
        // Math.max keeps end at 0 when the second line starts before character 8.
        if (layout.getLineCount() > expandLines) {
            // 留出“...”和“展开全文”标签的位置
            int end = Math.max(0, layout.getLineStart(expandLines) - 1 - 7);
            String balance = fullText.substring(0, end) + "...";
            SpannableString collapsedSpan = new SpannableString(balance);
            holder.contentView.setText(collapsedSpan);

            holder.textStyle.setText("展开全文");
            holder.textStyle.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            holder.textStyle.setTextColor(ContextCompat.getColor(context, R.color.color_ff_60));
            holder.textStyle.setPosition(collapsedSpan.length());

            holder.contentView.addTag(holder.textStyle);
            // Selected is the flag the click handler reads: true means the next tap on
            // bottomLayout expands.
            holder.contentView.setSelected(true);
            finalSpan = collapsedSpan;
        } else {
            finalSpan = new SpannableString(fullText);
            holder.textStyle.setText("");
            holder.contentView.setText(finalSpan);
            // Short text is also marked selected, so the first tap still reveals the background
            // and topic row even though the text itself does not change.
            holder.contentView.setSelected(true);
        }

        // Replaced on every bind, so it captures this post's layout and spans. Each tap flips
        // between expanded (full text, background and topics shown, expand button hidden) and
        // folded.
        holder.bottomLayout.setOnClickListener(v -> {
            if (holder.contentView.isSelected()) {
                holder.bgView.setVisibility(View.VISIBLE);
                holder.topicsContainer.setVisibility(View.VISIBLE);
                holder.expandButton.setVisibility(View.GONE);

                holder.textStyle.setText("");
                holder.textStyle.setMarginLeft(10);

                holder.contentView.setText(span);
                holder.contentView.setSelected(false);
                holder.textStyle.setPosition(span.length());
            } else {
                holder.bgView.setVisibility(View.GONE);
                holder.topicsContainer.setVisibility(View.GONE);
                holder.expandButton.setVisibility(View.VISIBLE);

                holder.textStyle.setText("展开全文");
                holder.textStyle.setMarginLeft(0);

                holder.contentView.setText(finalSpan);
                holder.contentView.setSelected(true);
                holder.textStyle.setPosition(finalSpan.length());

                // The tag is re-added only when the text was really truncated, so short posts
                // never get the "展开全文" label.
                if (layout.getLineCount() > expandLines) {
                    holder.contentView.addTag(holder.textStyle);
                }
            }
        });
    }

    /**
     * removeAllViews stops a recycled row from keeping chips from an earlier post. A null or empty
     * list hides the row. Each chip opens the topic detail screen for its topic id.
     */
    private void bindTopics(final Context context, FlowLayout flowLayout, List<TrendTopics> topicsList) {
        if (topicsList != null && topicsList.size() > 0) {
            flowLayout.setVisibility(View.VISIBLE);
            flowLayout.removeAllViews();
            for (int i = 0; i < topicsList.size(); i++) {
                TrendTopics mTopic = topicsList.get(i);
                // 转为TopicList
                final TopicList tempTopic = new TopicList();
                tempTopic.setId(mTopic.getId());
                tempTopic.setName(mTopic.getName());
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_flow_video_topic, flowLayout, false);
                tv.setText("# " + mTopic.getName());
                tv.setSelected(false);
                flowLayout.addView(tv);
                tv.setOnClickListener(v -> {
                    context.startActivity(TopicDetailsActivity.getStartIntent(context, tempTopic.getId()));
                });
            }
        } else {
            flowLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Because the difference is taken as an absolute value, a future time is labelled as if it
     * were that far in the past. Examples: 40 s gives minutes 0, so "刚刚". 5400 s gives hours 1, so
     * "1小时前". 30 h gives days 1, so "昨天" plus format code 5. 50 h gives days 2 and a date in
     * format code 7.
     */
    public String formatRelativeTime(long time) {
        // 计算时间差（毫秒 -> 秒）
        long diffMs = System.currentTimeMillis() - time;
        long diffSeconds = Math.abs(diffMs / 1000);

        // 计算各个时间的长度（秒）
        long month = diffSeconds / (30 * 24 * 60 * 60);
        long days = diffSeconds / (24 * 60 * 60);
        long hours = (diffSeconds - days * 24 * 60 * 60) / (60 * 60);
        long minutes = (diffSeconds - days * 24 * 60 * 60 - hours * 60 * 60) / 60;

        String relativeTime;
        // "Yesterday" here means 24 to 48 elapsed hours, not the previous calendar day.
        if (days > 1) {
            relativeTime = FormatUtils.formatDate(time, 7);
        } else if (days > 0) {
            relativeTime = "昨天" + FormatUtils.formatDate(time, 5);
        } else if (hours > 0) {
            relativeTime = hours + "小时前";
        } else if (minutes == 0) {
            relativeTime = "刚刚";
        } else {
            relativeTime = minutes + "分钟前";
        }
        return relativeTime;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final Context context = holder.itemView.getContext();
        Trend trend = trends.get(position);
        // Keyed by the bind position. onViewDetachedFromWindow undoes it through holder.position,
        // which is set just below.
        ProxyCacheManager.getInstance(context).preload(trend.getVideo(), position);
        GlideUtils.loadVideoSnapshotFixedWidth(context, trend.getVideo(), holder.thumbView, 0, AppUtils.getScreenWidth(context));
        holder.titleView.setText("");
        // onViewDetachedFromWindow relies on this to find which post's preload to stop.
        holder.position = position;
        Trend.UserInfo userInfo = trend.getUser_info();
        if (userInfo != null) {
            MerchantInfo merchantInfo = userInfo.getMerchant_info();
            if (merchantInfo != null && merchantInfo.getId() > 0) {
                holder.nameView.setText(merchantInfo.getMerchant_name());
            } else {
                holder.nameView.setText(userInfo.getNickname());
            }
            // Both branches set stroke, background, text colour and label, so a recycled button
            // never keeps the other state's styling.
            if (userInfo.isFollowed()) {
                holder.followButton.setStrokeColor(ContextCompat.getColor(context, R.color.white));
                holder.followButton.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                holder.followButton.setStrokeWidth(1f);
                holder.followButton.setTextColor(ContextCompat.getColor(context, R.color.white));
                userInfo.setFollowed(true);
                holder.followButton.setText("已关注");
            } else {
                holder.followButton.setStrokeColor(ContextCompat.getColor(context, R.color.color_88A3CC));
                holder.followButton.setBackgroundColor(ContextCompat.getColor(context, R.color.color_88A3CC));
                holder.followButton.setStrokeWidth(0f);
                holder.followButton.setTextColor(ContextCompat.getColor(context, R.color.white));
                userInfo.setFollowed(false);
                holder.followButton.setText("关注");
            }
            if (currentUser != null && currentUser.getId() == userInfo.getId()) {
                holder.followButton.setVisibility(View.GONE);
            } else {
                holder.followButton.setVisibility(View.VISIBLE);
            }
        }
        // Runs even without user info, so the default avatar replaces a recycled holder's old
        // image.
        GlideUtils.loadImageSimple(context, userInfo != null ? userInfo.getAvatar() : null, holder.avatarView, R.drawable.icon_default_avatar);
        // 设置初始文字
        holder.contentView.setText(trend.getContent());
        bindExpandableText(context, holder, trend.getContent(), 32);

        // 设置时间文字
        if (!TextUtils.isEmpty(trend.getCreated_at())) {
            // The "T" separator is replaced with a space before parsing with format code 6.
            long time = FormatUtils.parseDate(trend.getCreated_at().replace("T", " "), 6);
            calendar.setTime(new Date(time));
            int year = calendar.get(Calendar.YEAR);
            // Posts from the adapter's creation year get a relative label. Any other year gets an
            // absolute date in format code 12.
            if (currentYear == year) {
                holder.timeView.setText(formatRelativeTime(time));
            } else {
                holder.timeView.setText(FormatUtils.formatDate(time, 12));
            }
        }

        bindTopics(context, holder.topicsFlow, trend.getTopics_info());
        // These lambdas capture the bind-time position, not the holder's current adapter position.
        holder.followButton.setOnClickListener(v -> {
            itemClickListener.onItemClick(v, position);
        });
        holder.avatarView.setOnClickListener(v -> {
            itemClickListener.onItemClick(v, position);
        });
        // Shows or hides the whole bottom info panel and swaps the icon, independent of the text
        // fold state.
        holder.expandButton.setOnClickListener(v -> {
            if (holder.bottomLayout.getVisibility() == View.GONE) {
                holder.bottomLayout.setVisibility(View.VISIBLE);
                holder.expandButton.setImageResource(R.drawable.icon_video_expand);
            } else {
                holder.bottomLayout.setVisibility(View.GONE);
                holder.expandButton.setImageResource(R.drawable.icon_video_compress);
            }
        });
        // 进度监听
        holder.videoView.setOnBottomProgressListener(new TikTokView.BottomProgressListener() {
            @Override
            public void onProgressUpdate(ControlWrapper controlWrapper, int current, int duration) {
                videoActionListener.onBottomProgress(controlWrapper, current, duration);
            }

            @Override
            public void onBottomBarTouch(View bottomBar, MotionEvent event, ControlWrapper controlWrapper, int current, int duration) {
                if (videoActionListener != null) {
                    videoActionListener.onVideoTouch(holder.bottomLayout, bottomBar, event, controlWrapper, current, duration);
                }
            }
        });
        // 设置Activity
        holder.videoView.setActivity(activity);
    }

    @Override
    public int getItemCount() {
        return trends != null ? trends.size() : 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tik_tok, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Looks up the post last bound to this holder through the position saved in
        // onBindViewHolder.
        int position = holder.position;
        Trend trend = trends.get(position);
        ProxyCacheManager.getInstance(holder.itemView.getContext()).stopPreload(trend.getVideo());
    }

    /**
     * Null is ignored, so a listener, once set, cannot be cleared here.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        if (itemClickListener != null) {
            this.itemClickListener = itemClickListener;
        }
    }

    public void setVideoActionListener(OnVideoActionListener videoActionListener) {
        if (videoActionListener != null) {
            this.videoActionListener = videoActionListener;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public int position;
        public TagTextView contentView;
        public TextView nameView;
        public TextView timeView;
        public ImageView avatarView;
        public FrameLayout containerView;
        public FlowLayout topicsFlow;
        public LinearLayout topicsContainer;
        private View bgView;
        public TextView titleView;
        public ImageView thumbView;
        /**
         * One config per holder, reused across binds. bindExpandableText changes its text, margin
         * and position in place.
         */
        private com.view.text.config.TagConfig textStyle = new com.view.text.config.TagConfig(Type.TEXT);
        public LinearLayout bottomLayout;
        public RoundTextView followButton;
        public ImageView expandButton;
        public TikTokView videoView;

        ViewHolder(View view) {
            super(view);
            videoView = view.findViewById(R.id.tiktok_View);
            avatarView = view.findViewById(R.id.img_head);
            nameView = view.findViewById(R.id.txt_name);
            contentView = view.findViewById(R.id.txt_content);
            timeView = view.findViewById(R.id.txt_time);
            followButton = view.findViewById(R.id.txt_attention);
            containerView = view.findViewById(R.id.container);
            topicsFlow = view.findViewById(R.id.flowLayout);
            topicsContainer = view.findViewById(R.id.ll_flow);
            expandButton = view.findViewById(R.id.img_expand);
            bottomLayout = view.findViewById(R.id.ll_bottom);
            bgView = view.findViewById(R.id.bg_view);
            // Title and thumbnail are found inside the TikTokView, so they belong to the player's
            // own layout, not the item layout.
            titleView = videoView.findViewById(R.id.tv_title);
            thumbView = videoView.findViewById(R.id.iv_thumb);
            view.setTag(this);
        }
    }
}
