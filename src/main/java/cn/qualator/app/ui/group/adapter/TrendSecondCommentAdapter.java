/*
 * Binds TrendComment replies into rows showing an avatar, the author name (optionally with
 * "@target"), text, an optional picture, like count and state, and a relative or absolute time.
 * The constructor fixes four pixel sizes from dp values and the screen width. adjustImageLayout
 * uses them to size the picture box from hints in its URL before the image is loaded. convert
 * calls formatRelativeTime only for comments dated in the current calendar year. Taps on the
 * comment bubble, like, reply, avatar and picture are all registered as child clicks for the host
 * to handle.
 */
package cn.qualator.app.ui.group.adapter;

import app.util.FormatUtils;
import app.util.AppUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.TrendComment;
import cn.qualator.app.model.bean.UserInfo;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundRelativeLayout;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TrendSecondCommentAdapter extends BaseQuickAdapter<TrendComment, BaseViewHolder> {

    private Context context;
    private final int thumbSize;//默认图片大小
    /**
     * This is the width of tall and square pictures, and also the side length when the URL's width
     * and height are equal.
     */
    private final int minImageSize;
    /**
     * The screen width less 98dp, which caps the width of landscape pictures.
     */
    private final int maxImageWidth;
    private final int maxImageHeight;//最大图片高度

    public TrendSecondCommentAdapter(Context context) {
        super(R.layout.item_trend_second_comment, null);
        this.context = context;
        thumbSize = AppUtils.dp2px(context, 40);
        minImageSize = AppUtils.dp2px(this.context, 80);
        maxImageHeight = AppUtils.dp2px(this.context, 150);
        maxImageWidth = AppUtils.getScreenWidth(this.context) - AppUtils.dp2px(this.context, 98);

    }

    /**
     * Starts from a minImageSize by maxImageHeight box and then changes it. A URL containing
     * picType=1 gets a small square thumbnail with no corner radius. Other URLs are rounded and
     * cropped, and when they carry the markers, the parsed numbers choose a portrait, square or
     * landscape box. A URL without markers keeps the starting box.
     */
    private void adjustImageLayout(RoundImageView imageView, String imageUrl) {
        ViewGroup.LayoutParams lpPic = imageView.getLayoutParams();
        lpPic.width = minImageSize;
        lpPic.height = maxImageHeight;
        int width;
        int high;
        if (imageUrl.contains("picType=1")) {
            //表情
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setRadius(0);
            lpPic.width = thumbSize;
            lpPic.height = thumbSize;
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setRadius(20);
            // 地址中带有 _w宽 和 _h高 时按宽高计算显示大小
            if (imageUrl.contains("_w") && imageUrl.contains("_h") && imageUrl.contains(".")) {
                // lastIndexOf is used for all three markers, so parsing always works from the last
                // occurrence of each.
                int widthIndex = imageUrl.lastIndexOf("_w");
                int highIndex = imageUrl.lastIndexOf("_h");
                int dotIndex = imageUrl.lastIndexOf(".");
                try {
                    // The markers may appear in either order. "a_w300_h200.jpg" yields width 300
                    // and high 200, and "a_h200_w300.jpg" takes each number from its marker up to
                    // the next marker or the dot.
                    if (widthIndex < highIndex) {
                        // Text between markers that is not a number keeps the default box.
                        width = (int) Double.parseDouble(imageUrl.substring(widthIndex + 2, highIndex));
                        high = (int) Double.parseDouble(imageUrl.substring(highIndex + 2, dotIndex));
                    } else {
                        width = (int) Double.parseDouble(imageUrl.substring(widthIndex + 2, dotIndex));
                        high = (int) Double.parseDouble(imageUrl.substring(highIndex + 2, widthIndex));
                    }
                } catch (NumberFormatException | IndexOutOfBoundsException e) {
                    // A dot that comes before a marker makes substring throw, and that case also
                    // keeps the starting box.
                    imageView.setLayoutParams(lpPic);
                    return;
                }

                if (width > 0 && high > 0) {
                    // The URL numbers are used directly as pixel sizes. For a landscape picture,
                    // each side is clamped to its own cap, so with width 900 and high 200 and a
                    // 780px cap the box becomes 780x200, which changes the ratio.
                    if (width < high) {
                        //竖
                        lpPic.width = minImageSize;
                        lpPic.height = maxImageHeight;
                    } else if (width == high) {
                        lpPic.width = minImageSize;
                        lpPic.height = minImageSize;
                    } else if (width > high) {
                        //横
                        lpPic.height = high > maxImageHeight ? maxImageHeight : high;
                        lpPic.width = width > maxImageWidth ? maxImageWidth : width;
                    }
                } else {
                    // Zero or negative dimensions fall back to the small thumbnail square.
                    lpPic.width = thumbSize;
                    lpPic.height = thumbSize;
                }
            }
        }
        // Layout params are applied even when no branch changed the box, so a recycled view does
        // not keep a size from an earlier row.
        imageView.setLayoutParams(lpPic);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrendComment item) {
        UserInfo user = item.getUser();
        UserInfo beUser = item.getBeUser();
        if (user != null) {
            final ImageView imgHead = (ImageView) helper.getView(R.id.img_head);
            ImageLoader.loadImage(context, user.getAvatar(), imgHead, R.drawable.icon_default_avatar);

            // Shows "name@target" only when the reply targets a comment other than the primary
            // one. If the target user is null, only the author's name is shown.
            if (item.getPrimaryReviewedId() == item.getBeReviewedId()) {
                helper.setText(R.id.txt_name, user.getNickname());
            } else if (beUser != null) {
                helper.setText(R.id.txt_name, user.getNickname()+"@"+beUser.getNickname());
            } else {
                helper.setText(R.id.txt_name, user.getNickname());
            }
        } else {
            // Passes a null URL along with the default avatar drawable, and clears the name so a
            // recycled row shows no earlier author.
            ImageLoader.loadImage(context, null, helper.getView(R.id.img_head), R.drawable.icon_default_avatar);
            helper.setText(R.id.txt_name, "");
        }

        TextView txtContent = (TextView) helper.getView(R.id.txt_content);
        RoundRelativeLayout rlComment = (RoundRelativeLayout) helper.getView(R.id.rl_comment);

        // Comments with text get the color_F0F2F5 bubble, and picture-only comments get a white
        // background instead.
        if (!TextUtils.isEmpty(item.getContent())) {
            txtContent.setVisibility(View.VISIBLE);
            rlComment.setBackgroundColor(ContextCompat.getColor(context, R.color.color_F0F2F5));
        } else {
            txtContent.setVisibility(View.GONE);
            rlComment.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
        txtContent.setText(item.getContent());
        //图片显示
        RoundImageView imgPic = (RoundImageView) helper.getView(R.id.img);
        // The picture is hidden first on every bind, and only rows with a picture URL resize it
        // and show it.
        imgPic.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.getPictureUrl())) {
            // The layout is adjusted before the load starts.
            adjustImageLayout(imgPic, item.getPictureUrl());
            imgPic.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, item.getPictureUrl(), imgPic, 0);
        }

        TextView txtLikeClap = (TextView) helper.getView(R.id.txt_like_num);
        ImageView imgLikeClap = helper.getView(R.id.img_like);
        txtLikeClap.setText(item.getLikedQuantity() + "");//点赞数量
        if (item.getLikedQuantity() > 0) {
            txtLikeClap.setVisibility(View.VISIBLE);
            imgLikeClap.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE is used rather than GONE, so the count keeps its space and the row does
            // not shift between zero and nonzero likes.
            txtLikeClap.setVisibility(View.INVISIBLE);
            imgLikeClap.setVisibility(View.INVISIBLE);
        }

        //点赞状态
        TextView txtLike = (TextView) helper.getView(R.id.txt_like);
        // Liked comments use color_8BA3C7 for the like label, and all others use color_66.
        txtLike.setTextColor(ContextCompat.getColor(context, item.isLiked() ? R.color.color_8BA3C7 : R.color.color_66));

        if (!TextUtils.isEmpty(item.getCreateDateTime())) {
            long milliseconds = FormatUtils.parseTime(item.getCreateDateTime(), 6);
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            // The current year is read before setTime overwrites the calendar with the comment's
            // time. Reversing that order would compare the comment's year with itself.
            int currentYear = calendar.get(Calendar.YEAR);
            calendar.setTime(new Date(milliseconds));

            String time;
            int targetYear = calendar.get(Calendar.YEAR);
            if (currentYear == targetYear) {
                //同一年
                time = formatRelativeTime(milliseconds);
            } else {
                // Comments from any other year show an absolute date from FormatUtils instead of
                // relative text.
                time = FormatUtils.formatTime(milliseconds, 4);
            }
            helper.setText(R.id.txt_time, time);
        } else {
            helper.setText(R.id.txt_time, "");
        }


        // All five child views are registered on each bind, and the host's child click listener
        // tells them apart by view id.
        helper.addOnClickListener(R.id.rl_comment);
        helper.addOnClickListener(R.id.txt_like);//点赞
        helper.addOnClickListener(R.id.txt_reply);//回复
        helper.addOnClickListener(R.id.img_head);
        helper.addOnClickListener(R.id.img);
    }


    /**
     * Converts the gap between now and pastTime into the largest whole unit. For example, 5000
     * seconds gives 83 minutes, 1 hour and 0 days, so the result is "1小时前". Gaps under a minute
     * give "刚刚". Because of Math.abs, a future timestamp gets the same label as a past one at the
     * same distance.
     */
    public String formatRelativeTime(long pastTime) {
        long currentTime = System.currentTimeMillis();
        long timeDiff = Math.abs((currentTime - pastTime) / 1000); // 时间差（秒）

        long minutes = timeDiff / 60;
        long hours = minutes / 60;
        long days = hours / 24;
        long months = days / 30;

        // days counts whole 24-hour periods, so 3 days and 23 hours still reads "3天前", and only
        // from 4 days does the label switch to a formatted date.
        if (days > 3) {
            // 超过3天显示日期
            return FormatUtils.formatTime(pastTime, 7);
        } else if (days > 0 && days <= 3) {
            return days + "天前";
        } else if (hours > 0) {
            return hours + "小时前";
        } else if (minutes > 0) {
            return minutes + "分钟前";
        } else {
            return "刚刚";
        }
    }
}
