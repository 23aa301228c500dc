/*
 * Binds medals into a staggered grid with category title rows (type 1) and medal cells (type 0). A
 * medal shows its earned icon or a default icon depending on whether it has been received. Title
 * rows are made to span the full width when attached.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.SignGradeList;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class IntegralMedalAdapter extends BaseMultiItemQuickAdapter<SignGradeList, BaseViewHolder> {
    private Context context;

    public IntegralMedalAdapter(Context context) {
        super(null);

        this.context = context;

        // Type 0 uses the medal cell layout and type 1 the category title layout; items of any
        // other type are not bound.
        addItemType(0, R.layout.item_integral_medal);
        addItemType(1, R.layout.item_integral_medal_title);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SignGradeList item) {
        // Switches on the item's own type, which the base class also used to choose the layout, so
        // the views looked up here exist in that layout.
        switch (item.getItemType()) {
            case 1: {
                helper.setText(R.id.txt_title, item.getCategory_name());
                break;
            }
            case 0: {
                ImageView img = helper.getView(R.id.img_medal);

                // Received medals load their icon URL and unreceived ones load the default icon
                // URL, so the same cell shows either state.
                if (item.isReceived()) {
                    ImageLoader.loadImage(context, item.getIconUrl(), img, 0);
                } else {
                    ImageLoader.loadImage(context, item.getDefaultIconUrl(), img, 0);
                }

                helper.setText(R.id.txt_medal_name, item.getGradeName());
                break;
            }
        }
    }

    /**
     * 标题项在瀑布流中占满整行
     */
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Titles span every column, and medal cells are set back to one column because layout
        // params may be reused. Under any other layout manager nothing changes.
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
