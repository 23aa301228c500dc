/*
 * Shows browsing footprints as a mixed list of date title rows (type 1) and goods cards (type 0),
 * with an edit mode that shows selection checkboxes on both. Title rows span the full width of a
 * staggered grid and goods rows take one column, set on each holder as it attaches. While attached
 * to a RecyclerView, a scroll listener pauses Glide requests during settling and resumes them in
 * other states. Selection is read from each item's isCheck flag, and setEditMode rebinds every
 * row.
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

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FootprintGoodsAdapter extends BaseMultiItemQuickAdapter<FootprintNew, BaseViewHolder> {

    private Context context;

    /**
     * Read on each bind; change it through setEditMode so that visible rows are rebound.
     */
    private boolean editMode;

    /**
     * Always two decimals and at least one integer digit, with "." as the separator: 9.5 formats
     * as "9.50" and 0 as "0.00".
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    private int itemWidth;

    public FootprintGoodsAdapter(Context context, boolean editMode) {
        super(null);
        this.context = context;
        this.editMode = editMode;

        // The screen width minus 26dp; half of it is the square image side, e.g. (1080 - 78) / 2 =
        // 501px on a 1080px screen at 3x density.
        itemWidth = AppUtils.getScreenWidth(context) - AppUtils.dp2px(this.context, 26);

        addItemType(0, R.layout.item_footprint_goods);
        addItemType(1, R.layout.item_footprint_title);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, FootprintNew item) {
        // View types come from each item through the multi-item base adapter and match the two
        // addItemType registrations made in the constructor.
        switch (helper.getItemViewType()) {
            case 0:
                ImageView imgSelect = helper.getView(R.id.img_select);
                if (editMode) {
                    imgSelect.setVisibility(View.VISIBLE);
                } else {
                    imgSelect.setVisibility(View.GONE);
                }
                imgSelect.setImageResource(item.isCheck() ? R.drawable.icon_delete_check : R.drawable.icon_delete_uncheck);

                ImageView img = helper.getView(R.id.img);
                ViewGroup.LayoutParams lp = img.getLayoutParams();

                //设置正方形
                lp.width = itemWidth / 2;
                lp.height = itemWidth / 2;
                img.setLayoutParams(lp);

                // With no picture URL, any pending Glide load on the view is cleared and its
                // drawable removed, so a recycled card doesn't show the previous item's image.
                if (!TextUtils.isEmpty(item.getDefaultPictureUrl())) {
                    ImageLoader.loadImage(context, item.getDefaultPictureUrl(), img, 0);
                } else {
                    com.bumptech.glide.Glide.with(context).clear(img);
                    img.setImageDrawable(null);
                }

                helper.setText(R.id.txt_title, item.getSpuTitle());
                // A null sale price shows as "¥0.00".
                helper.setText(R.id.txt_price, "¥" + priceFormat.format(item.getSalePrice() == null ? 0.0 : item.getSalePrice().floatValue()));

                // The card and its checkbox are registered as separate child clicks, so the host
                // can tell a card tap from a checkbox tap.
                helper.addOnClickListener(R.id.ll_view);
                helper.addOnClickListener(R.id.img_select);
                break;

            case 1:
                ImageView imgTitleSelect = helper.getView(R.id.img_title_select);
                imgTitleSelect.setVisibility(editMode ? View.VISIBLE : View.GONE);
                imgTitleSelect.setImageResource(item.isCheck() ? R.drawable.icon_delete_check : R.drawable.icon_delete_uncheck);
                helper.addOnClickListener(R.id.img_title_select);

                View viewTop = helper.getView(R.id.view_top);
                // Only a title at position 0 shows the top spacer.
                if (helper.getLayoutPosition() == 0) {
                    viewTop.setVisibility(View.VISIBLE);
                } else {
                    viewTop.setVisibility(View.GONE);
                }

                helper.setText(R.id.txt_time, item.getDate());
                break;
        }
    }


    /**
     * Triggers a full rebind because the checkbox visibility of every visible row depends on this
     * flag.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }


    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    private RecyclerView.OnScrollListener scrollListener;

    /**
     * A new listener is built on each attach and kept in the field so that detach removes the same
     * instance.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Makes no Glide call once the hosting activity is gone or finishing.
                if (isActivityInvalid((Activity) context)) return;
                // pauseRequests is called while the list is settling after a fling, and resumeRequests for every other
                // scroll state.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    com.bumptech.glide.Glide.with(context).pauseRequests();
                } else {
                    com.bumptech.glide.Glide.with(context).resumeRequests();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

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
     * Is activity invalid boolean.
     *
     * @param activity the activity
     * @return the boolean
     */
    public static boolean isActivityInvalid(Activity activity) {
        // isDestroyed is checked only on API 17 and above; on older versions, null and isFinishing
        // alone decide the result.
        return activity == null
                || activity.isFinishing()
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Type 1 rows span every column and other rows take one; the span is set both ways on each
        // attach, and layouts other than StaggeredGridLayoutManager are left unchanged.
        if (holder.getItemViewType() == 1) {
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true); // 占满一行
            }
        } else {
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(false); // 非满一行
            }
        }
    }

}
