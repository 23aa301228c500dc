/*
 * Binds feed posts: the first photo or a video frame as the cover, a photo-count badge, an
 * optional topic label, the text, the author's name and avatar, and a favourite icon. The host
 * sets one topic label through setTopicLabel, and it is applied to every row on its next bind.
 * While the adapter is attached to a RecyclerView, a scroll listener pauses or resumes Glide
 * requests for the context. That listener is kept in a field and removed on detach.
 */
package cn.qualator.app.ui.group.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Dynamic;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.UserInfo;
import cn.qualator.app.utils.glide.GlideUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundTextView;

public class GroupDynamicListAdapter extends BaseQuickAdapter<Dynamic, BaseViewHolder> {

    private Context context;
    private int imageSize;

    public GroupDynamicListAdapter(Context mContext) {
        super(R.layout.item_trend_list, null);
        this.context = mContext;
        // Screen width less 26dp; half of it is the pixel size requested for each cover. For
        // example, if 26dp is 78px on a 1080px screen, imageSize is 1002 and covers load at
        // 501x501.
        this.imageSize = AppUtils.getScreenWidth(mContext) - AppUtils.dpToPx(context, 26.0F);
    }

    /**
     * A null activity or one that is finishing counts as destroyed; on API 17 and later,
     * Activity.isDestroyed also counts. Glide.with throws for a destroyed activity, so callers
     * check this before using it.
     */
    public static boolean isActivityDestroyed(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return true;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && activity.isDestroyed()) {
            return true;
        }

        return false;
    }

    @Override
    protected void convert(BaseViewHolder helper, Dynamic item) {
        ImageView img = helper.getView(R.id.img);
        RoundTextView txtCount = helper.getView(R.id.txt_count);
        // The badge and the video marker are reset first because holders are recycled; without the
        // reset, a text-only post could show a previous post's badge or video marker.
        txtCount.setVisibility(View.GONE);
        helper.setVisible(R.id.img_video, false);
        if (item.getPhotos() != null && item.getPhotos().size() > 0) {
            GlideUtils.loadDrawableOverrideSize(context, item.getPhotos().get(0), img, 0, imageSize / 2, imageSize / 2);
            txtCount.setText(item.getPhotos().size() + "");
            // The badge appears only for two or more photos; a single photo still gets its count
            // text, but the badge stays hidden.
            if (item.getPhotos().size() > 1)
                txtCount.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(item.getVideo())) {
            // Reached only when there are no photos and the video URL is non-empty; the video
            // marker is shown and a frame from the video is used as the cover.
            helper.setVisible(R.id.img_video, true);
            GlideUtils.loadVideoSnapshotFixedSize(context, item.getVideo(), img, 0, imageSize / 2, imageSize / 2);
        } else {
            // With neither photos nor video, the view's Glide request is cleared before the
            // drawable is nulled, so a load still finishing for a previous item cannot fill the
            // image later.
            Glide.with(context).clear(img);
            img.setImageDrawable(null);
        }

        // The label is hidden first and shown only for a non-empty topic label; for example,
        // "travel" appears as "# travel".
        helper.setVisible(R.id.txt_label, false);
        if (!TextUtils.isEmpty(topicLabel)) {
            helper.setText(R.id.txt_label, "# " + topicLabel);
            helper.setVisible(R.id.txt_label,true);
        }

        helper.setText(R.id.txt_content, item.getContent());
        UserInfo userInfo = item.getUser_info();
        if (userInfo != null) {
            MerchantInfo merchantInfo = userInfo.getMerchant_info();
            // A merchant with a positive id shows the merchant name. Otherwise the nickname is
            // shown, including when the merchant id is 0.
            helper.setText(R.id.txt_name,merchantInfo != null && merchantInfo.getId() > 0 ? merchantInfo.getMerchant_name() : userInfo.getNickname());
            GlideUtils.loadImageSimple(context, userInfo.getAvatar(), (ImageView) helper.getView(R.id.img_pic), R.drawable.icon_default_avatar);
        }
        helper.setImageResource(R.id.img_praised, item.isFavorite() ? R.drawable.icon_attention_small : R.drawable.icon_attention_small_cancel);
        // Taps on the favourite icon go to the host's child-click listener.
        helper.addOnClickListener(R.id.img_praised);
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);

    }

    public void setTopicLabel(String topicLabel) {
        this.topicLabel = topicLabel;
    }

    private String topicLabel;
    /**
     * Held in a field so the same listener instance can be removed in onDetachedFromRecyclerView.
     */
    private RecyclerView.OnScrollListener scrollListener;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // pause image loading while the list is settling, resume otherwise
                if (!isActivityDestroyed((Activity) context)) {
                    // Only SCROLL_STATE_SETTLING pauses; both IDLE and DRAGGING resume, so images
                    // keep loading while a finger is on the list.
                    if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        Glide.with(context).pauseRequests();
                    } else
                        Glide.with(context).resumeRequests();
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Without removal, a RecyclerView that outlives this adapter would keep pausing and
        // resuming Glide for this adapter's context.
        recyclerView.removeOnScrollListener(scrollListener);
    }
}
