/*
 * Binds goods lines from an order snapshot in a refund order list: SKU picture, spec, sell and
 * original price, goods title and quantity. Unlike the order list adapter, it shows the original
 * price, has no logo area and sets no click handlers.
 */
package cn.qualator.app.ui.mall.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.GoodsDetails;
import cn.qualator.app.model.bean.GoodsSku;
import cn.qualator.app.model.bean.GoodsSnapshot;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ProductRefundOrderListAdapter extends BaseQuickAdapter<GoodsSnapshot.GoodsInfo, BaseViewHolder> {


    private Context context;


    public ProductRefundOrderListAdapter(Context context) {
        super(R.layout.item_product_refund_order_list, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsSnapshot.GoodsInfo item) {

        // When the SKU is missing, the picture, spec and price views are left untouched.
        GoodsSku sku = item.sku;
        if (sku != null) {
            GlideUtils.loadImage(context, sku.getImage_url(), (ImageView) holder.getView(R.id.img_product), 0);
            holder.setText(R.id.txt_norm, sku.getName());//规格
            holder.setText(R.id.txt_price, sku.getSell_price());//售价
            holder.setText(R.id.txt_original_price, sku.getOriginal_price());//原价

        }
        GoodsDetails goodsDetails = item.goods;
        if (goodsDetails != null) {
            holder.setText(R.id.txt_desc, goodsDetails.getName());//标题


        }
        // The quantity is shown as x followed by the count, for example x3.
        holder.setText(R.id.txt_quantity, "x" + item.quantity);//数量


    }
}
