/*
 * Renders top-level comments, each row holding its own nested list of replies. convert fills the
 * author, text, optional picture sized from hints in its URL, like state and a relative or
 * absolute time, then bindReplies sets the reply list, the expand and collapse controls, and a
 * one-shot layout pass that puts the divider under the last reply. Each ViewHolder builds its
 * reply adapter and layout manager once and reuses them on every bind. Click ids are registered
 * for the host, and reply-row child clicks are forwarded through ChildClickListener with both
 * positions. The TrendComment's expand flag, page and comment list are changed here, so the host
 * and this adapter share that state.
 */
package cn.qualator.app.ui.group.adapter;

import app.util.FormatUtils;
import app.util.AppUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qualator.app.R;
import cn.qualator.app.listener.CommentListener;
import cn.qualator.app.model.bean.TrendComment;
import cn.qualator.app.model.bean.UserInfo;
import cn.qualator.app.utils.glide.ImageLoader;
import cn.qualator.app.widget.SpaceItemDecoration;
import cn.qualator.app.widget.emoji.EmojiconTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CommentTrendListAdapter extends BaseQuickAdapter<TrendComment, CommentTrendListAdapter.ViewHolder> {

    private ChildClickListener childClickListener;

    private CommentListener commentListener;

    private Context context;

    /**
     * Pixel sizes computed once from dp: a 40dp square thumbnail, an 80dp medium side, a 150dp
     * height cap, and a width cap of the screen width minus 68dp.
     */
    private final int smallImageSize;
    private final int mediumImageSize;
    private final int maxImageHeight;
    private final int maxImageWidth;

    private int commentMode;

    public CommentTrendListAdapter(Context context, int mode) {
        // No layout id is given, so rows are inflated in onCreateDefViewHolder instead.
        super(null);
        this.context = context;
        this.commentMode = mode;
        this.smallImageSize = AppUtils.dpToPx(context, 40.0F);
        this.mediumImageSize = AppUtils.dpToPx(this.context, 80.0F);
        this.maxImageHeight = AppUtils.dpToPx(this.context, 150.0F);
        this.maxImageWidth = AppUtils.getScreenWidth(this.context) - AppUtils.dpToPx(this.context, 68.0F);
    }

    @Override
    protected void convert(ViewHolder holder, TrendComment item) {
        UserInfo user = item.getUser();
        // Rows are recycled, so a missing user must still reset the avatar and nickname.
        if (user != null) {
            ImageLoader.loadImage(context, user.getAvatar(), holder.imgHead, R.drawable.icon_default_avatar);
            holder.txt_nickname.setText(user.getNickname());
        } else {
            ImageLoader.loadImage(context, null, holder.imgHead, R.drawable.icon_default_avatar);
            holder.txt_nickname.setText("");
        }
        holder.txtContent.setText(item.getContent());
        // Empty text hides the text view and switches the bubble background to white; otherwise
        // the text shows on the gray background.
        if (!TextUtils.isEmpty(item.getContent())) {
            holder.txtContent.setVisibility(View.VISIBLE);
            holder.rl_comment.setBackgroundColor(ContextCompat.getColor(context, R.color.color_F0F2F5));
        } else {
            holder.txtContent.setVisibility(View.GONE);
            holder.rl_comment.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }

        // Hidden first so that a recycled row from a picture comment does not keep showing the old
        // picture.
        holder.img.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.getPictureUrl())) {
            holder.img.setVisibility(View.VISIBLE);
            //动态调整
            adjustImageSize(holder.img, item.getPictureUrl());
            // Sizing runs before the load, so the image is loaded into a view that already has its
            // final layout params.
            ImageLoader.loadImage(context, item.getPictureUrl(), holder.img, 0);
        }

        // The count text is always set, but at zero the count and icon go INVISIBLE rather than
        // GONE, keeping their space so the row does not shift.
        holder.txt_like_num.setText(item.getLikedQuantity() + "");
        if (item.getLikedQuantity() > 0) {
            holder.txt_like_num.setVisibility(View.VISIBLE);
            holder.img_like.setVisibility(View.VISIBLE);
        } else {
            holder.txt_like_num.setVisibility(View.INVISIBLE);
            holder.img_like.setVisibility(View.INVISIBLE);
        }
        if (item.isLiked()) {
            holder.txtLike.setTextColor(ContextCompat.getColor(context, R.color.color_8BA3C7));
        } else {
            holder.txtLike.setTextColor(ContextCompat.getColor(context, R.color.color_66));
        }

        // Same-year times get formatTime's relative text; older ones get FormatUtils style 4.
        // Style 6 is the style used to parse the stored string.
        if (!TextUtils.isEmpty(item.getCreateDateTime())) {
            long time = FormatUtils.parseMillis(item.getCreateDateTime(), 6);
            // One Calendar is read for the current year first, then setTime overwrites it with the
            // comment's time, so the order of these lines matters.
            Calendar currentCalendar = Calendar.getInstance(Locale.CHINA);
            int year = currentCalendar.get(Calendar.YEAR);
            currentCalendar.setTime(new Date(time));
            int year1 = currentCalendar.get(Calendar.YEAR);
            if (year == year1) {
                holder.txtTime.setText(formatTime(time));
            } else {
                holder.txtTime.setText(FormatUtils.formatMillis(time, 4));
            }
        } else {
            holder.txtTime.setText("");
        }

        // Replies are bound before the click ids so the row's own listeners are registered on
        // every bind.
        bindReplies(holder, item);

        holder.addOnClickListener(R.id.img_head);
        holder.addOnClickListener(R.id.txt_like);
        holder.addOnClickListener(R.id.txt_reply);
        holder.addOnClickListener(R.id.rl_comment);
        holder.addOnClickListener(R.id.txt_all_num);
        holder.addOnClickListener(R.id.img);
    }

    /**
     * Starts from an 80dp by 150dp frame. A URL containing "picType=1" gets a fixed 40dp square,
     * fit-center, with no corner radius. Any other URL is center-cropped with radius 20, and its
     * size is read from "_w" and "_h" markers before the last dot. Portrait gives 80x150dp, square
     * gives 80x80dp, and landscape uses the raw pixel sizes, each side capped on its own. Example
     * at density 3: "_w600_h400" caps height at 450px, so it keeps 400, and width at
     * 1080-204=876px, so it keeps 600.
     */
    private void adjustImageSize(RoundImageView imageView, String photoURL) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = mediumImageSize;
        layoutParams.height = maxImageHeight;
        //返回固定大小
        if (photoURL.contains("picType=1")) {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setRadius(0);
            layoutParams.width = smallImageSize;
            layoutParams.height = smallImageSize;
        } else {
            //动态调整图片大小
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setRadius(20);
            // All three markers must be present; without them the default 80dp by 150dp frame
            // stays.
            if (photoURL.contains("_w") && photoURL.contains("_h") && photoURL.contains(".")) {
                int index_W = photoURL.lastIndexOf("_w");
                int index_H = photoURL.lastIndexOf("_h");
                int index = photoURL.lastIndexOf(".");
                int width = 0;
                int height = 0;
                try {
                    if (index_W < index_H) {
                        // Example: "a_w600_h400.jpg" gives width 600 and height 400. A non-numeric
                        // part or a reversed range leaves both sizes at 0.
                        width = (int) Double.parseDouble(photoURL.substring(index_W + 2, index_H));
                        height = (int) Double.parseDouble(photoURL.substring(index_H + 2, index));
                    } else {
                        width = (int) Double.parseDouble(photoURL.substring(index_W + 2, index));
                        height = (int) Double.parseDouble(photoURL.substring(index_H + 2, index_W));
                    }
                } catch (NumberFormatException | IndexOutOfBoundsException e) {
                    width = 0;
                    height = 0;
                }

                // Zero or unparsed sizes keep the default frame.
                if (width > 0 && height > 0) {
                    if (width < height) {
                        layoutParams.width = mediumImageSize;
                        layoutParams.height = maxImageHeight;
                    } else if (width == height) {
                        layoutParams.width = mediumImageSize;
                        layoutParams.height = mediumImageSize;
                    } else if (width > height) {
                        if (height > maxImageHeight) {
                            layoutParams.height = maxImageHeight;
                        } else {
                            layoutParams.height = height;
                        }
                        if (width > maxImageWidth) {
                            layoutParams.width = maxImageWidth;
                        } else {
                            layoutParams.width = width;
                        }
                    }
                }
            }
        }
        // Setting the params back makes the view apply the new size in the next layout pass.
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * Fills the row's nested reply list and picks one of three footer states: collapsed, more to
     * load, or fully loaded. It also installs the reply child-click forwarding on every bind.
     */
    private void bindReplies(ViewHolder holder, TrendComment item) {
        List<TrendComment> replies = item.getCommentList();
        // Only a non-null list replaces the reply adapter's data.
        if (replies != null) {
            holder.replyAdapter.setNewData(replies);
        }
        // The nested list shows only when replies are loaded and the reply count is positive.
        if (replies != null && replies.size() > 0 && item.getReplyQuantity() > 0) {
            holder.recyclerView.setVisibility(View.VISIBLE);
        } else {
            holder.recyclerView.setVisibility(View.GONE);
        }
        // The listener removes itself on its first call, so it runs once per bind. It takes the
        // last reply's child view and sets the divider's bottom margin to that view's height plus
        // 11dp; if the child is not attached yet, the margin is left as it was.
        holder.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                holder.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (replies != null && replies.size() > 0) {
                    View view = holder.layoutManager.getChildAt(replies.size() - 1);
                    if (holder.line != null && view != null) {
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.line.getLayoutParams();
                        if (layoutParams != null) {
                            layoutParams.bottomMargin = view.getHeight() + AppUtils.dpToPx(context, 11.0F);
                            holder.line.setLayoutParams(layoutParams);
                        }
                    }
                }
            }
        });


        // Collapsed state means page 0 and not expanded: only the "expand N replies" label shows,
        // so a count of 5 gives "展开5条回复". Any other state shows the divider and a footer bar.
        if (item.getReplyQuantity() > 0) {
            //未展开,显示回复数量
            if (item.getPage() == 0 && !item.isExpand()) {
                holder.rlMore.setVisibility(View.GONE);
                holder.txt_all_num.setText("展开" + item.getReplyQuantity() + "条回复");
                holder.line.setVisibility(View.GONE);

                if (item.getReplyQuantity() > 0) {
                    holder.txt_all_num.setVisibility(View.VISIBLE);
                } else {
                    holder.txt_all_num.setVisibility(View.GONE);
                }
            } else {
                //展开后添加底部布局
                holder.line.setVisibility(View.VISIBLE);
                holder.txt_all_num.setVisibility(View.GONE);
                // More replies exist than are loaded, for example 12 against 10: the footer offers
                // "more" with a down arrow, and rl_more is registered as a click id for the host
                // to load the next page.
                if (item.getReplyQuantity() > replies.size()) {
                    holder.rlMore.setVisibility(View.VISIBLE);
                    holder.txtMore.setText("查看更多");
                    holder.imgArrow.setImageResource(R.drawable.icon_arrow_below_gray);
                    item.setExpand(true);
                    holder.addOnClickListener(R.id.rl_more);
                } else {
                    holder.txtMore.setText("收起");
                    holder.rlMore.setVisibility(View.VISIBLE);
                    holder.imgArrow.setImageResource(R.drawable.icon_arrow_up);
                    item.setExpand(false);
                    // Collapsing is handled locally: it resets the item to page 0 with an empty
                    // list, so a later rebind lands in the collapsed branch, and it updates the
                    // views directly instead of notifying the adapter.
                    holder.rlMore.setOnClickListener((view) -> {
                        item.setExpand(false);
                        item.setPage(0);
                        item.setCommentList(new ArrayList<>());
                        holder.replyAdapter.setNewData(item.getCommentList());
                        holder.recyclerView.setVisibility(View.GONE);
                        holder.rlMore.setVisibility(View.GONE);
                        holder.line.setVisibility(View.GONE);
                        if (item.getReplyQuantity() > 0) {
                            holder.txt_all_num.setVisibility(View.VISIBLE);
                        } else {
                            holder.txt_all_num.setVisibility(View.GONE);
                        }
                    });
                }
            }
        } else {
            holder.rlMore.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);
            holder.txt_all_num.setVisibility(View.GONE);
        }
        //二级评论监听
        holder.replyAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (childClickListener != null) {
                childClickListener.onChildClick(holder.replyAdapter, view.getId(), holder.getLayoutPosition(), i);
            }
        });
    }

    /**
     * Uses the absolute difference in seconds, so a future time reads like a past one. More than 3
     * days uses FormatUtils format 7, 1 to 3 days gives days, then hours, then leftover minutes,
     * else "just now". Example: 90 minutes gives hour 1, so "1小时前".
     */
    public String formatTime(long margeTime) {
        //秒
        long time = Math.abs((System.currentTimeMillis() - margeTime) / 1000);
        String timeStr;

        long month = time / (60 * 60 * 24 * 30);
        long day = time / (60 * 60 * 24);
        long hour = time / 3600;
        long min = time % 3600 / 60;
        // Day is whole days since the time, so 4 or more goes to absolute format 7, and hour and
        // minute are only reached when day is 0.
        if (day > 3) {
            timeStr = FormatUtils.formatMillis(margeTime, 7);
        } else if (day > 0 && day <= 3) {
            timeStr = day + "天前";
        } else if (hour > 0) {
            timeStr = hour + "小时前";
        } else if (min > 0) {
            timeStr = min + "分钟前";
        } else {
            timeStr = "刚刚";
        }
        return timeStr;

    }

    /**
     * The base adapter was given no layout id, so the row is inflated here and wrapped in the
     * inner ViewHolder, whose bound fields convert relies on.
     */
    @Override
    protected ViewHolder onCreateDefViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_trend_comment_list, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * An inner class so its constructor can use the adapter's context for the layout manager,
     * decoration and reply adapter.
     */
    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.img_head)
        ImageView imgHead;

        @BindView(R.id.line)
        View line;

        @BindView(R.id.txt_nickname)
        TextView txt_nickname;

        @BindView(R.id.txt_content)
        EmojiconTextView txtContent;

        @BindView(R.id.img)
        RoundImageView img;

        @BindView(R.id.txt_like)
        TextView txtLike;

        @BindView(R.id.img_like)
        ImageView img_like;

        @BindView(R.id.txt_like_num)
        TextView txt_like_num;

        @BindView(R.id.txt_time)
        TextView txtTime;
        @BindView(R.id.txt_more)
        TextView txtMore;
        @BindView(R.id.txt_all_num)
        TextView txt_all_num;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.rl_comment)
        RelativeLayout rl_comment;
        @BindView(R.id.rl_more)
        RelativeLayout rlMore;
        @BindView(R.id.img_arrow)
        ImageView imgArrow;

        private LinearLayoutManager layoutManager;
        private TrendSecondCommentAdapter replyAdapter;

        /**
         * ButterKnife.bind must run first because it fills recyclerView, which the following lines
         * use.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new SpaceItemDecoration(context, 0, 0, 0, 0, 0));
            replyAdapter = new TrendSecondCommentAdapter(context);
            //禁用滑动效果
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(replyAdapter);
        }

    }

    /**
     * A null listener is ignored, so once a listener is set it cannot be cleared through this
     * setter.
     */
    public void setChildClickListener(ChildClickListener listener) {
        if (listener != null) {
            this.childClickListener = listener;
        }
    }

    /**
     * Null is ignored here too, keeping any listener set earlier.
     */
    public void setCommentListener(CommentListener listener) {
        if (listener != null) {
            this.commentListener = listener;
        }
    }

    /**
     * Receives the reply adapter, the clicked view id, the outer row position and the reply
     * position.
     */
    public interface ChildClickListener {
        void onChildClick(TrendSecondCommentAdapter adapter, int viewId, int position, int childPosition);
    }
}
