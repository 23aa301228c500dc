/*
 * Shows each category entry as a title and an image, loaded through the project's Glide helper on
 * every bind.
 */
package cn.qualator.app.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.PetCategoryList;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 宠物选购右侧列表Adapter.
 */
public class CategoryRightAdapter extends BaseQuickAdapter<PetCategoryList, BaseViewHolder> {
    private Context mContext;

    public CategoryRightAdapter(Context context) {
        super(R.layout.item_category_right, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PetCategoryList item) {
        helper.setText(R.id.txt_title,item.getName());
        // No selection state is kept here, unlike the left-hand list, so each row depends only on
        // its own entry.
        GlideUtils.loadImageDataStrategy(mContext, item.getImage(), (ImageView) helper.getView(R.id.img),0);
    }
}
