/*
 * Binds the right category pane. Type 1 rows are section titles, and type 0 rows are
 * sub-categories with an image and a name. While the list flings, Glide requests are paused, and
 * they resume in every other scroll state. Under a staggered grid, title rows span every column so
 * that each section starts on its own line, while sub-category rows take one column.
 */
package cn.qualator.app.ui.mall.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.GoodsCategory;
import cn.qualator.app.utils.glide.GlideUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ProductCategoryRightAdapter extends BaseMultiItemQuickAdapter<GoodsCategory, BaseViewHolder> {

    public ProductCategoryRightAdapter(Context mContext) {
        super(null);
        // Stores the context in the base adapter's mContext field, which convert and the scroll
        // listener both read.
        this.mContext = mContext;
        addItemType(0, R.layout.item_product_category_right);
        addItemType(1, R.layout.item_product_category_right_title);
    }

    /**
     * Treats a null, finishing or destroyed Activity as gone. isDestroyed is consulted only from
     * API 17; below that, only isFinishing counts.
     */
    public static boolean isActivityDestroyed(Activity activity) {
        if (activity == null) {
            return true;
        }
        if (activity.isFinishing()) {
            return true;
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed();
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCategory item) {
        // The type codes match those registered in the constructor: 0 is a sub-category and 1 is a
        // section title.
        switch (helper.getItemViewType()) {
            case 0:
                // The image is loaded with 0 as the last argument; the title row below sets only
                // its text.
                GlideUtils.loadImageSimple(mContext, item.getImage_url(), ((ImageView) helper.getView(R.id.img)), 0);
                helper.setText(R.id.txt_name, item.getName());
                break;
            case 1:
                helper.setText(R.id.txt_title, item.getName());
                break;
        }
    }

    private RecyclerView.OnScrollListener scrollListener;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A new listener is created on each attach, and onDetachedFromRecyclerView removes this
        // same instance.
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Skips Glide once the Activity is finishing or destroyed. SETTLING pauses
                // requests, and IDLE or DRAGGING resumes them.
                if (!isActivityDestroyed((Activity) mContext)) {
                    if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        Glide.with(mContext).pauseRequests();
                    } else {
                        Glide.with(mContext).resumeRequests();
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
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Removing the listener on detach stops it from touching Glide after this adapter leaves
        // the list.
        recyclerView.removeOnScrollListener(scrollListener);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams p = holder.itemView.getLayoutParams();
        // A title fills the whole row of a staggered grid, and a sub-category takes one column.
        // Under other layout managers nothing changes.
        if (holder.getItemViewType()==1) {
            if (p instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) p).setFullSpan(true);
            }
        } else {
            if (p instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) p).setFullSpan(false);
            }
        }

    }
}
