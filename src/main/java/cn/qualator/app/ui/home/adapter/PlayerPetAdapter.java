/*
 * Binds SearchPet listings into square two-column cards showing a cover, title, price, want count,
 * ship-from address and the seller's name and avatar. Each bind first resets the reused views,
 * then takes the cover from the first photo, else from a video snapshot, else leaves it empty.
 * While attached to a RecyclerView the adapter keeps one scroll listener that pauses Glide loading
 * during a fling and resumes it otherwise. The listener is created on attach and removed on
 * detach, so those two callbacks must stay paired.
 */
package cn.qualator.app.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.SearchPet;
import cn.qualator.app.model.bean.UserInfo;
import cn.qualator.app.utils.glide.GlideUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class PlayerPetAdapter extends BaseQuickAdapter<SearchPet, BaseViewHolder> {

    private Context context;
    /**
     * Always prints two decimals with a dot and no grouping, whatever the device locale; with the
     * default half-even rounding, 12.5 becomes "12.50" and 0.125 becomes "0.12".
     */
    private DecimalFormat priceFormat = new DecimalFormat("#########0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    /**
     * 卡片条目宽度：(屏幕宽 - 26dp) / 2
     */
    private int itemWidth;
    /**
     * Kept so the same instance added in onAttachedToRecyclerView can be removed again in
     * onDetachedFromRecyclerView.
     */
    private RecyclerView.OnScrollListener scrollListener;

    public PlayerPetAdapter(Context context) {
        super(R.layout.item_home_pet, null);
        this.context = context;
        // For example, on a screen 360dp wide each card image is (360 - 26) / 2 = 167dp square.
        itemWidth = (AppUtils.getScreenWidth(context) - AppUtils.dpToPx(this.context, 26f)) / 2;
    }

    /**
     * True when the activity is null, finishing or already destroyed; isDestroyed exists only from
     * API 17, so the version check short-circuits before it on older systems.
     */
    public static boolean isActivityGone(Activity activity) {
        return activity == null
                || activity.isFinishing()
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchPet data) {
        // Holders are reused, so the sold mark and the seller block are hidden on every bind
        // rather than left as a previous item set them.
        ImageView soldView = holder.getView(R.id.img_sold);
        LinearLayout sellerLayout = holder.getView(R.id.ll_seller);
        sellerLayout.setVisibility(View.GONE);
        soldView.setVisibility(View.GONE);

        List<String> photos = data.getPhotos();
        ImageView iv = holder.getView(R.id.img);
        // The cover is forced to an itemWidth square before loading, so grid cells line up
        // whatever the source image ratio.
        ViewGroup.LayoutParams params = iv.getLayoutParams();
        params.width = itemWidth;
        params.height = itemWidth;
        iv.setLayoutParams(params);
        holder.setVisible(R.id.img_video, false);
        if (photos != null && photos.size() > 0) {
            String url = data.getPhotos().get(0);
            GlideUtils.loadDrawableOverrideSizeNoResize(context, url, iv, 0, itemWidth, itemWidth);
        } else if (!TextUtils.isEmpty(data.getVideo())) {
            holder.setVisible(R.id.img_video, true);
            GlideUtils.loadVideoSnapshotIfUrl(context, data.getVideo(), iv, 0);
        } else {
            // Cancelling the pending load and clearing the drawable keeps a recycled card from
            // showing the previous item's picture.
            Glide.with(context).clear(iv);
            iv.setImageDrawable(null);
        }
        holder.setText(R.id.txt_title, data.getDesc());
        holder.setText(R.id.txt_price, "￥" + priceFormat.format(data.getPrice()));
        holder.setText(R.id.txt_people, data.getWant_num() + "人想要");

        UserInfo userInfo = data.getUser_info();
        holder.setText(R.id.txt_address, data.getSend_address());
        if (userInfo != null) {
            MerchantInfo merchantInfo = userInfo.getMerchant_info();
            // A merchant record with a positive id means the seller has a shop, so the shop name
            // is shown instead of the personal nickname.
            if (merchantInfo != null && merchantInfo.getId() > 0) {
                holder.setText(R.id.txt_name, merchantInfo.getMerchant_name());
            } else {
                holder.setText(R.id.txt_name, userInfo.getNickname());
            }
            GlideUtils.loadImageSimple(context, userInfo.getAvatar(), holder.getView(R.id.img_head), R.drawable.icon_default_avatar);
        }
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
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Glide.with refuses a destroyed activity, so scroll state changes that arrive
                // after the screen closes are ignored.
                if (!isActivityGone((Activity) context)) {
                    switch (newState) {
                        // Loads pause only while a fling is settling and resume on idle or
                        // dragging, so images load once the list comes to rest.
                        case RecyclerView.SCROLL_STATE_SETTLING:
                            Glide.with(context).pauseRequests();
                            break;
                        default:
                            Glide.with(context).resumeRequests();
                            break;
                    }
                }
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
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            scrollListener = null;
        }
    }
}
