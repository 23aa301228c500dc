/*
 * Renders the right-hand category grid, binding each category's name and picture URL into a row.
 * No selection state is kept here, and the list is handled by BaseQuickAdapter starting empty.
 */
package cn.qualator.app.ui.center.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.BuyerCategory;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BuyerCategoryRightAdapter extends BaseQuickAdapter<BuyerCategory, BaseViewHolder> {

    private Context context;

    public BuyerCategoryRightAdapter(Context context) {
        super(R.layout.item_buyer_category_right, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyerCategory item) {
        helper.setText(R.id.txt_title, item.getCategoryName());
        ImageLoader.load(context, item.getCategoryPictureUrl(), (ImageView) helper.getView(R.id.img), 0);
    }

}
