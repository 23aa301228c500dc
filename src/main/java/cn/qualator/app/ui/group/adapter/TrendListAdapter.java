/*
 * Binds TrendSearchInfo posts into list cards, each showing a cover image sized from the first
 * media item, a video marker, a picture-count badge, the first topic label, text, author name and
 * avatar, and a like icon. The constructor computes imageSize once from the screen width minus a
 * 26dp margin, and convert derives every cover width as half of it. Callers set showBottomDivider,
 * and it affects only the last row. Taps on the like icon are reported through the base adapter's
 * child click callback.
 */
package cn.qualator.app.ui.group.adapter;

import app.util.AppUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.TrendMedia;
import cn.qualator.app.model.bean.TrendSearchInfo;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundTextView;

import java.util.List;

public class TrendListAdapter extends BaseQuickAdapter<TrendSearchInfo, BaseViewHolder> {

    private Context context;
    private int imageSize;
    /**
     * Off by default. When it is true, the view_bottom divider appears only under the last row.
     */
    private boolean showBottomDivider;


    public TrendListAdapter(Context context) {
        super(R.layout.item_trend_list, null);
        this.showBottomDivider = false;
        this.context = context;
        // For example, a 1080px screen at density 3 loses 78px to the margin, leaving 1002, so
        // each cover is 501px wide.
        int width = AppUtils.getScreenWidth(context) - AppUtils.dp2px(this.context, 26);
        imageSize = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrendSearchInfo item) {
        TextView btnMediaCount;
        TextView btnTopic;
        ImageView ivMedia = (ImageView) helper.getView(R.id.img);
        // The cover is reset to a square before any media checks, because a recycled holder may
        // still carry the height set for an earlier post.
        ViewGroup.LayoutParams lp = ivMedia.getLayoutParams();
        lp.width = imageSize / 2;
        lp.height = imageSize / 2;
        ivMedia.setLayoutParams(lp);
        btnMediaCount = (RoundTextView) helper.getView(R.id.txt_count);
        // The badge starts hidden on every bind, so a recycled row cannot keep it from an earlier
        // multi-picture post.
        btnMediaCount.setVisibility(View.GONE);

        helper.setVisible(R.id.img_video, false);
        final List<TrendMedia> picList = item.getMediaList();
        if (item.getVideoType() == 2) {
            //视频
            helper.setVisible(R.id.img_video, true);
        } else {
            helper.setVisible(R.id.img_video, false);
        }
        if (picList != null && picList.size() > 0) {
            TrendMedia media = picList.get(0);
            int high = 0;
            int wide = 0;
            if (media != null) {
                // An empty dimension string counts as 0, which selects the square fallback below.
                high = TextUtils.isEmpty(media.getHigh())?0:Integer.parseInt(media.getHigh());
                wide = TextUtils.isEmpty(media.getWide())?0:Integer.parseInt(media.getWide());
            }

            if (high > 0 && wide > 0) {
                lp.width = imageSize / 2;
                // The height keeps the media's aspect ratio. Multiplying before dividing matters:
                // with a width of 500, high "400" and wide "800" gives 500*400/800 = 200, whereas
                // 400/800 alone would truncate to 0.
                lp.height = imageSize / 2 * Integer.parseInt(media.getHigh()) /Integer.parseInt(media.getWide());
            } else {
                lp.width = imageSize / 2;
                lp.height = imageSize / 2;
            }
            ivMedia.setLayoutParams(lp);

            if (media != null && media.getMediaType() == 2) {
                // 判断视频内容
                lp.width = imageSize / 2;
                // Videos override the ratio with a fixed 3:4 box. For example, a width of 500
                // gives a height of 666 after integer division.
                lp.height = imageSize / 2 * 4 / 3;
                ivMedia.setLayoutParams(lp);

                // The cover is a frame taken from the video URL instead of a still image.
                ImageLoader.loadVideoFrame(context, media.getMediaUrl(), ivMedia, 0);

            } else {
                ImageLoader.loadImage(context, media.getMediaUrl(), ivMedia, 0);
                // The badge text is always the number of media items, but it becomes visible only
                // when there are 2 or more.
                btnMediaCount.setText(picList.size() + "");
                if (picList.size() > 1) {
                    btnMediaCount.setVisibility(View.VISIBLE);
                }
            }
        }
        btnTopic = (TextView) helper.getView(R.id.txt_label);
        // Only the first topic name is shown, prefixed with "# ".
        if (item.getTopicNames() != null && item.getTopicNames().size() > 0) {
            String topicName = item.getTopicNames().get(0);
            if (topicName != null) {
                btnTopic.setText("# " + topicName);
                btnTopic.setVisibility(View.VISIBLE);
            }
        } else {
            btnTopic.setVisibility(View.GONE);
        }
        helper.setText(R.id.txt_content, item.getMomentsContent());
        helper.setText(R.id.txt_name, item.getMomentsUserName());
        final ImageView ivAvatar = (ImageView) helper.getView(R.id.img_pic);
        ImageLoader.loadImage(context, item.getMomentsUserAvatar(), ivAvatar, R.drawable.icon_default_avatar);

        ImageView imgStar = (ImageView) helper.getView(R.id.img_praised);
        // The like flag picks between the icon_attention_small drawable and its cancel variant.
        imgStar.setImageResource(item.isLikeFlag() ? R.drawable.icon_attention_small : R.drawable.icon_attention_small_cancel);

        View viewBottom = helper.getView(R.id.view_bottom);
        if (helper.getLayoutPosition() == getItemCount() - 1 && showBottomDivider) {
            viewBottom.setVisibility(View.VISIBLE);
        } else {
            viewBottom.setVisibility(View.GONE);
        }
        // Registers the like icon so that its taps go to the adapter's item child click listener
        // rather than the row click.
        helper.addOnClickListener(R.id.img_praised);
    }

    /**
     * Affects only rows bound after the call. Rows already bound keep their divider state until
     * they are rebound.
     */
    public void setShowBottomDivider(boolean showBottomDivider) {
        this.showBottomDivider = showBottomDivider;
    }
}
