/*
 * Turns Trend posts into grid cards for a BaseQuickAdapter list. Each card shows a cover (the
 * first photo or the video snapshot), a topic label, the body, the author name and avatar, a like
 * icon, and a selection check in select mode. Like and check clicks are registered as child clicks
 * for the host. While attached to a RecyclerView, it pauses Glide requests during a fling and
 * resumes them on any other scroll state.
 */
package cn.qualator.app.ui.group.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.Trend;
import cn.qualator.app.utils.glide.GlideUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundTextView;

import java.util.List;

public class TrendAdapter extends BaseQuickAdapter<Trend, BaseViewHolder> {
    private Context context;
    private int imageSize;
    private boolean selectMode;
    private String topicLabel; //话题标签名字
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Null, finishing, or destroyed (checked only from API 17, where isDestroyed exists) all count
     * as gone. The scroll listener skips Glide when this returns true.
     */
    public static boolean isActivityDestroyed(Activity activity) {
        return activity == null ||
                activity.isFinishing() ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 &&
                        activity.isDestroyed());
    }

    public TrendAdapter(Context context) {
        super(R.layout.item_trend_list, null);
        this.context = context;
        // Cover base size: screen width minus 26 dp. Cards use half of it as width and 0.7 of it
        // as height, a 1 : 1.4 ratio. For example, a 1000 px base gives 500 x 700.
        imageSize = AppUtils.getScreenWidth(this.context) - AppUtils.dpToPx(this.context, 26.0F);
    }

    @Override
    protected void convert(BaseViewHolder helper, Trend item) {
        ImageView img = helper.getView(R.id.img);
        RoundTextView textCount = helper.getView(R.id.txt_count);
        // The badge and video icon are reset first because the holder may come from a card that
        // showed them.
        textCount.setVisibility(View.GONE);
        helper.setVisible(R.id.img_video, false);
        if (item.getPhotos() != null && item.getPhotos().size() > 0) {
            GlideUtils.loadDrawableFitBox(context,item.getPhotos().get(0), img, 0, imageSize * 1f / 2, imageSize * 1.4f / 2);
            textCount.setText(""+item.getPhotos().size());
            // The count is shown only for two or more photos.
            if (item.getPhotos().size() > 1) {
                textCount.setVisibility(View.VISIBLE);
            }
        } else if (!TextUtils.isEmpty(item.getVideo())) {
            helper.setVisible(R.id.img_video, true);
            GlideUtils.loadVideoSnapshotFitRatio(context,item.getVideo(), img, 0, imageSize * 1f / 2, imageSize * 1.4f / 2);
        } else {
            // Clears the cover so a recycled card does not show the previous post's image.
            img.setImageDrawable(null);
        }
        ImageView message = helper.getView(R.id.img_select);
        if (selectMode) {
            message.setVisibility(View.VISIBLE);
        } else {
            message.setVisibility(View.GONE);
        }
        // The check icon follows the item state even while hidden, so it is already right when
        // select mode turns on.
        message.setImageResource(item.isSelect() ? R.drawable.icon_delete_check : R.drawable.icon_delete_uncheck);
        TextView labelView = helper.getView(R.id.txt_label);
        labelView.setVisibility(View.GONE);
        // A topicLabel on the adapter takes precedence over the post's own first topic name.
        if (!TextUtils.isEmpty(topicLabel)){
            labelView.setText("# "+topicLabel);
            labelView.setVisibility(View.VISIBLE);
        }else {
            List<String> topicNames = item.getTopic_names();
            if (topicNames != null && topicNames.size() > 0) {
                labelView.setText("# "+topicNames.get(0));
                labelView.setVisibility(View.VISIBLE);
            }
        }
        helper.setText(R.id.txt_content, item.getContent());
        Trend.UserInfo userInfo = item.getUser_info();
        if (null != userInfo) {
            MerchantInfo merchantInfo = userInfo.getMerchant_info();
            String name = "";
            if (merchantInfo != null && merchantInfo.getId() > 0) {
                name = merchantInfo.getMerchant_name();
            } else {
                name = userInfo.getNickname();
            }
            helper.setText(R.id.txt_name, name);
            String icon = userInfo.getAvatar();
            GlideUtils.loadImageSimple(context, icon, (ImageView) helper.getView(R.id.img_pic), R.drawable.icon_default_avatar);
        }
        helper.setImageResource(R.id.img_praised, item.isPraised()?R.drawable.icon_attention_small : R.drawable.icon_attention_small_cancel);
        // Child clicks reach the host through BaseQuickAdapter's item-child click listener.
        helper.addOnClickListener(R.id.img_praised);
        helper.addOnClickListener(R.id.img_select);
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // The cast requires the constructor's context to be an Activity.
                if (!isActivityDestroyed((Activity) context)) {
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_SETTLING:  //惯性滑动中，暂停加载
                            Glide.with(context).pauseRequests();
                            break;
                        // Idle and dragging both resume loading.
                        default:
                            Glide.with(context).resumeRequests();
                            break;
                    }
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Removed and nulled so the listener does not outlive this attachment.
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            scrollListener = null;
        }
    }

    /**
     * Rows already bound keep their old check visibility until they are rebound.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

}
