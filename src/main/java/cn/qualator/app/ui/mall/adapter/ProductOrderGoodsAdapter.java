/*
 * Binds the goods lines of one merchant within an order: SKU picture, spec name, sell and original
 * price, goods title and quantity. The after-sale button shows only when the line allows
 * after-sale. Its taps go to the item-child click listener that the enclosing shop adapter
 * installs.
 */
package cn.qualator.app.ui.mall.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.GoodsDetails;
import cn.qualator.app.model.bean.GoodsSku;
import cn.qualator.app.model.bean.OrderMerchantGoods;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ProductOrderGoodsAdapter extends BaseQuickAdapter<OrderMerchantGoods.GoodsInfo, BaseViewHolder> {


    private Context context;


    public ProductOrderGoodsAdapter(Context context) {
        super(R.layout.item_product_order_goods, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderMerchantGoods.GoodsInfo item) {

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
        // The quantity is prefixed with x, so a quantity of 2 shows as x2.
        holder.setText(R.id.txt_quantity, "x" + item.quantity);//数量


        if (item.can_after_sale) {
            // 可售后
            holder.setVisible(R.id.txt_refund, true);
        } else {
            //不可售后
            holder.setVisible(R.id.txt_refund, false);
        }
        // Registering this child view lets the listener set by the outer adapter receive taps on
        // the after-sale button, together with the row position.
        holder.addOnClickListener(R.id.txt_refund);//售后
    }
}
