/*
 * Renders the left-hand category list and highlights the row whose layout position equals
 * selectedPosition. The highlight is a background colour or a text colour, depending on the mode
 * fixed at construction.
 */
package cn.qualator.app.ui.home.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.PetCategoryType;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 宠物选购左侧列表Adapter.
 */
public class CategoryLeftAdapter extends BaseQuickAdapter<PetCategoryType, BaseViewHolder> {
    private Context mContext;
    /**
     * Starts at 0, so the first row is highlighted until the selection changes.
     */
    private int selectedPosition = 0;
    private int mode = 0;

    public CategoryLeftAdapter(Context context,int mode) {
        super(R.layout.item_category_left,null);
        mContext = context;
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, PetCategoryType item) {
        helper.setText(R.id.txt_title, item.getName());

        // Mode 0 marks the selection with a white background against grey; any other mode colours
        // the title text instead.
        if (mode == 0) {
            helper.setBackgroundColor(R.id.ll_title, ContextCompat.getColor(mContext,selectedPosition == helper.getLayoutPosition() ? R.color.white : R.color.color_F2F2F2));
        } else {
            helper.setTextColor(R.id.txt_title,ContextCompat.getColor(mContext,selectedPosition == helper.getLayoutPosition() ? R.color.color_88A3CC : R.color.color_33));
        }

        helper.addOnClickListener(R.id.ll_title);
    }

    /**
     * Only stores the value, so rows show the new highlight once they are bound again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
