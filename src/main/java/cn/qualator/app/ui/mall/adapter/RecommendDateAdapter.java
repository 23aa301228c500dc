/*
 * Binds recommended goods as tiles with a name and an image. The image is requested at a fixed 68
 * by 68 dp, converted to pixels with AppUtils.dpToPx.
 */
package cn.qualator.app.ui.mall.adapter;

import android.content.Context;
import android.widget.ImageView;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Goods;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RecommendDateAdapter extends BaseQuickAdapter<Goods, BaseViewHolder>{


    private Context context;

    public RecommendDateAdapter(Context context) {
        super(R.layout.item_recommend_product,null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, Goods item) {
        holder.setText(R.id.txt_title,item.getName());
        // Width and height are both 68 dp, so every tile's image request has the same square size.
        GlideUtils.loadDrawableOverrideSizeNoResize(context,item.getImage_url(),(ImageView) holder.getView(R.id.img),0, AppUtils.dpToPx(context,68.0F),AppUtils.dpToPx(context,68.0F));
    }
}
