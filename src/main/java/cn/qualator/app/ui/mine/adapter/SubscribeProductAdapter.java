/*
 * Shows each ProductSubscribe as a single image loaded from its default picture URL.
 * SubscribeAdapter creates one of these per shop row and attaches the item-click handling itself,
 * so this adapter registers no listeners.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.ProductSubscribe;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SubscribeProductAdapter extends BaseQuickAdapter<ProductSubscribe, BaseViewHolder> {

    private Context context;

    public SubscribeProductAdapter(Context context) {
        super(R.layout.item_subscribe_img, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductSubscribe item) {
        ImageLoader.loadImage(context, item.getDefaultPictureUrl(), (ImageView) helper.getView(R.id.img), 0);
    }
}
