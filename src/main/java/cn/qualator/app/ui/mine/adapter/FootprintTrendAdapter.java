/*
 * Binds a browsing-history list of posts into a staggered grid where date header rows (view type
 * 1) span the full width and post cells (type 0) take one column each. Each post cell shows a
 * square cover image, a video badge, a picture count and a title. The edit-mode flag is set at
 * construction or by setEditMode, and it decides whether every row shows a selection icon drawn
 * from the item's check state. Taps on the icons and the cell reach the owner through the base
 * adapter's child-click listeners. While the adapter is attached to a RecyclerView, Glide requests
 * are paused during a fling and resumed otherwise.
 */
package cn.qualator.app.ui.mine.adapter;

import app.util.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.FootprintNew;
import cn.qualator.app.utils.glide.ImageLoader;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FootprintTrendAdapter extends BaseMultiItemQuickAdapter<FootprintNew, BaseViewHolder> {
    private Context context;
    /**
     * Screen width minus 26dp, in pixels, computed once; cover images use half of it for both
     * width and height.
     */
    private int itemWidth;

    private boolean editMode;

    public FootprintTrendAdapter(Context context, boolean editMode) {
        super(null);

        this.context = context;
        this.editMode = editMode;

        // For example, on a 1080px-wide screen where 26dp is 78px, itemWidth is 1002 and each
        // cover is 501px square.
        itemWidth = AppUtils.getScreenWidth(this.context) - AppUtils.dp2px(this.context, 26.0F);

        // Type 0 is a post cell and type 1 a date header; convert binds nothing for any other
        // type.
        addItemType(0, R.layout.item_footprint_trend);
        addItemType(1, R.layout.item_footprint_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, FootprintNew trendNew) {
        // Switches on the holder's view type, which the base class took from the item's type when
        // it chose the layout.
        switch (helper.getItemViewType()) {
            case 1: {
                //时间
                ImageView imgTitleSelect = helper.getView(R.id.img_title_select);
                imgTitleSelect.setVisibility(editMode ? View.VISIBLE : View.GONE);
                imgTitleSelect.setImageResource(trendNew.isCheck() ? R.drawable.icon_delete_check : R.drawable.icon_delete_uncheck);
                helper.addOnClickListener(R.id.img_title_select);

                // The top view is visible only for a header at position 0; every other header
                // hides it, which also resets recycled holders.
                View viewTop = helper.getView(R.id.view_top);
                if (helper.getLayoutPosition() == 0) {
                    viewTop.setVisibility(View.VISIBLE);
                } else {
                    viewTop.setVisibility(View.GONE);
                }
                helper.setText(R.id.txt_time, trendNew.getDate());
                break;
            }
            case 0: {
                ImageView imgSelect = helper.getView(R.id.img_select);
                if (editMode) {
                    //编辑模式
                    imgSelect.setVisibility(View.VISIBLE);
                } else {
                    imgSelect.setVisibility(View.GONE);
                }
                //选中状态
                imgSelect.setImageResource(trendNew.isCheck() ? R.drawable.icon_delete_check
                        : R.drawable.icon_delete_uncheck);

                ImageView img = helper.getView(R.id.img);
                ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
                // Both sides are itemWidth / 2, so the image is square whatever size the layout
                // file gives it.
                layoutParams.width = itemWidth / 2;
                layoutParams.height = itemWidth / 2;
                img.setLayoutParams(layoutParams);

                // With no URL, the pending Glide load is cleared and the drawable removed, so a
                // recycled holder does not keep showing the previous post's cover.
                if (!TextUtils.isEmpty(trendNew.getDefaultPictureUrl())) {
                    ImageLoader.loadImage(context, trendNew.getDefaultPictureUrl(), img, 0);
                } else {
                    Glide.with(context).clear(img);
                    img.setImageDrawable(null);
                }
                // The video badge is set on both branches so a recycled holder never keeps a stale
                // badge.
                if (trendNew.isVideoed()) {
                    helper.setVisible(R.id.img_video, true);
                } else {
                    helper.setVisible(R.id.img_video, false);
                }
                helper.setText(R.id.txt_count, trendNew.getPictureQuantity());
                helper.setText(R.id.txt_content, trendNew.getSpuTitle());

                // The whole cell and its selection icon are both child clicks, told apart by view
                // id in the listener.
                helper.addOnClickListener(R.id.ll_view);
                helper.addOnClickListener(R.id.img_select);
                break;
            }
        }
    }

    /**
     * Rebinds every row so the selection icons appear or disappear at once; the check states are
     * not changed.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;

        notifyDataSetChanged();
    }

    /**
     * 在Rv使用适配器的时候，recycleview.addOnScrollistener,实现收到可以停止加载图片的操作
     */
    private RecyclerView.OnScrollListener scrollListener;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A new listener is built on each attach and stored so the detach removes that same
        // instance.
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Glide is not called when the Activity is null, finishing or destroyed. The
                // context is cast to Activity, so the adapter has to be built with an Activity.
                if (!isActivityInvalid((Activity) context)) {
                    // Only the settling state of a fling pauses requests; dragging or idle resumes
                    // them.
                    if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        Glide.with(context).pauseRequests();
                    } else {
                        Glide.with(context).resumeRequests();
                    }
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(scrollListener);
    }

    /**
     * 判断Activity是否为空、正在结束或已销毁
     */
    public static boolean isActivityInvalid(Activity activity) {
        // isDestroyed is available only from API 17, so older devices are checked for null and
        // finishing only.
        return activity == null || activity.isFinishing()
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    /**
     * 标题项在瀑布流中占满整行
     */
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // Header rows span every column, and all other rows are set back to one column because
        // layout params may be reused. Under any other layout manager nothing changes.
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (holder.getItemViewType() == 1) {
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        } else {
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(false);
            }
        }
    }
}
