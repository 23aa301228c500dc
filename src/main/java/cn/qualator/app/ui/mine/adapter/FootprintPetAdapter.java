/*
 * Binds a browsing-history list of products into a staggered grid where date header rows (view
 * type 1) span the full width and product cells (type 0) take one column each. The edit-mode flag
 * is set at construction or by setEditMode, and it decides whether every row shows its selection
 * icon. Each item's check state picks which icon image is shown. Taps on the icons and on the
 * product cell reach the owner through the base adapter's child-click listeners. While the adapter
 * is attached to a RecyclerView, a scroll listener pauses Glide image requests during a fling and
 * resumes them otherwise.
 */
package cn.qualator.app.ui.mine.adapter;

import app.util.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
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

public class FootprintPetAdapter extends BaseMultiItemQuickAdapter<FootprintNew, BaseViewHolder> {
    private Context context;
    /**
     * Screen width minus 26dp, in pixels, computed once in the constructor; product images use
     * half of it for their side.
     */
    private int itemWidth;

    private boolean editMode;

    public FootprintPetAdapter(Context context, boolean editMode) {
        super(null);

        this.context = context;
        this.editMode = editMode;

        // For example, on a 1080px-wide screen where 26dp is 78px, itemWidth is 1002 and each
        // product image is 501px square.
        itemWidth = AppUtils.getScreenWidth(this.context) - AppUtils.dp2px(this.context, 26.0F);

        // Type 0 is a product cell and type 1 a date header; items of any other type get a layout
        // from the base class but nothing is bound in convert.
        addItemType(0, R.layout.item_footprint_pet);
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

                // The top view is shown only for a header at position 0 and hidden for every other
                // header, which also resets it on recycled holders.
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
                // Width and height are both itemWidth / 2, so the image is square; integer
                // division drops the half pixel when itemWidth is odd.
                layoutParams.width = itemWidth / 2;
                layoutParams.height = itemWidth / 2;
                img.setLayoutParams(layoutParams);

                ImageLoader.loadImage(context, trendNew.getDefaultPictureUrl(), img, 0);
                helper.setText(R.id.txt_title, trendNew.getSpuTitle());

                // Both the whole cell and its selection icon are reported as child clicks, so the
                // listener must tell them apart by view id.
                helper.addOnClickListener(R.id.ll_view);
                helper.addOnClickListener(R.id.img_select);
                break;
            }
        }
    }

    /**
     * Rebinds every row so each selection icon is shown or hidden at once; the items' check states
     * are left as they are.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;

        notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * 在Rv使用适配器的时候，recycleview.addOnScrollistener,实现收到可以停止加载图片的操作
     */
    private RecyclerView.OnScrollListener scrollListener;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A new listener is created on each attach and kept in the field so that the detach can
        // remove the same instance.
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Skipped when the Activity is null, finishing or destroyed, so Glide is not
                // called for it. The context is cast to Activity here, so the adapter has to be
                // built with an Activity.
                if (!isActivityInvalid((Activity) context)) {
                    // Requests pause only while a fling is settling; dragging or going idle
                    // resumes them, so images load again once the list stops moving.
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
        // Activity.isDestroyed exists only from API 17, so older devices rely on the null and
        // isFinishing checks alone.
        return activity == null || activity.isFinishing()
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    /**
     * 标题项在瀑布流中占满整行
     */
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // Full span is set both ways because layout params may be reused, which forces other item
        // types back to one column. Outside a StaggeredGridLayoutManager nothing changes.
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
