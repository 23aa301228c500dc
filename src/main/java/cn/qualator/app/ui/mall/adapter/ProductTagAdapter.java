package cn.qualator.app.ui.mall.adapter;

import android.content.Context;
import android.widget.TextView;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.ProductTag;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Category entries of the newer mall home, whose entries come as ProductTag records; the same cell as
 * MallCategoryAdapter, which shows BannerBean entries.
 */
public class ProductTagAdapter extends BaseQuickAdapter<ProductTag, BaseViewHolder> {

    private Context context;

    // a fifth of the screen width
    private int itemWidth;

    public ProductTagAdapter(Context context) {
        super(R.layout.item_mall_category, null);
        this.context = context;
        itemWidth = AppUtils.getScreenWidth(context) / 5;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductTag item) {
        TextView txtName = helper.getView(R.id.txt_name);
        txtName.setWidth(itemWidth);
        txtName.setText(item.getTagName());
        GlideUtils.loadImage(context, item.getTagPictureUrl(), helper.getView(R.id.img_category), 0);
    }
}
