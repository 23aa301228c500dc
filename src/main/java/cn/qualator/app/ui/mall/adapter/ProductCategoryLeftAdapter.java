/*
 * Binds the left category column, drawing the row at selectedPosition with a white background and
 * highlight text colour and every other row in grey.
 */
package cn.qualator.app.ui.mall.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.GoodsCategory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ProductCategoryLeftAdapter extends BaseQuickAdapter<GoodsCategory, BaseViewHolder> {
    private Context context;
    /**
     * Compared with the holder's layout position, so it names a list position rather than a
     * category. It starts at the first row.
     */
    private int selectedPosition=0;

    public ProductCategoryLeftAdapter(Context context) {
        super(R.layout.item_category_left, null);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCategory item) {
        TextView txtTitle = helper.getView(R.id.txt_title);
        txtTitle.setText(item.getName());
        // Both branches set the background and the text colour, so recycled rows never keep the
        // other state.
        if (selectedPosition == helper.getLayoutPosition()) {
            helper.setBackgroundColor(R.id.ll_title, ContextCompat.getColor(context, R.color.white));
            txtTitle.setTextColor(ContextCompat.getColor(context, R.color.color_88A3CC));
        } else {
            helper.setBackgroundColor(R.id.ll_title, ContextCompat.getColor(context, R.color.color_F2F2F2));
            txtTitle.setTextColor(ContextCompat.getColor(context, R.color.color_33));
        }
    }

    //设置选中位置并刷新
    public void setSelectedPosition(int position) {
        // All rows are refreshed so that the row selected before is redrawn in the unselected
        // colours.
        this.selectedPosition=position;
        notifyDataSetChanged();
    }
}
