/*
 * Lists category names and colours the name of the row whose layout position equals
 * selectedPosition. The selection is set from outside and takes effect when rows are bound again.
 */
package cn.qualator.app.ui.home.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.PetCategoryList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 宠物选购右侧列表Adapter.
 */
public class SelectPetCategoryRightAdapter extends BaseQuickAdapter<PetCategoryList, BaseViewHolder> {
    private Context mContext;
    /**
     * -1 matches no layout position, so no row is highlighted at first.
     */
    private int selectedPosition = -1;

    public SelectPetCategoryRightAdapter(Context context) {
        super(R.layout.item_category_right_2, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PetCategoryList item) {
        helper.setText(R.id.txt_name, item.getName());
        helper.setTextColor(R.id.txt_name, ContextCompat.getColor(mContext, selectedPosition == helper.getLayoutPosition() ? R.color.color_88A3CC : R.color.color_33));
    }

    /**
     * Only stores the value, so rows must be bound again to show the new colour.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

}
