/*
 * Shows category entries as a name with an image, with each label's width fixed at one fifth of
 * the screen so that five fit side by side. The width is computed once in the constructor and
 * reused on every bind.
 */
package cn.qualator.app.ui.mall.adapter;

import android.content.Context;
import android.widget.TextView;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jkdsking.banner.BannerBean;

public class MallCategoryAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {

    private Context context;

    // a fifth of the screen width
    private int itemWidth;

    public MallCategoryAdapter(Context context) {
        super(R.layout.item_mall_category, null);
        this.context = context;
        // Integer division drops any remainder: a 1080 px wide screen gives 216 per item, and a
        // 1082 px screen gives 216 as well.
        itemWidth = AppUtils.getScreenWidth(context) / 5;
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerBean item) {
        TextView txtName = helper.getView(R.id.txt_name);
        txtName.setWidth(itemWidth);
        txtName.setText(item.getName());
        GlideUtils.loadImage(context, item.getImage(), helper.getView(R.id.img_category), 0);
    }
}
