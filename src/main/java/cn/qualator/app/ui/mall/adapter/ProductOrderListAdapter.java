/*
 * Binds goods lines from an order snapshot in an order list: picture, spec, price, title and
 * quantity. The sell price is written twice, once bare in the price view and once with a ￥ prefix
 * in the logo area. The logo area is made visible on every row.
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

public class ProductOrderListAdapter extends BaseQuickAdapter<GoodsSnapshot.GoodsInfo, BaseViewHolder> {


    private Context context;


    public ProductOrderListAdapter(Context context) {
        super(R.layout.item_product_order_list, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsSnapshot.GoodsInfo item) {

        GoodsSku sku = item.sku;
        if (sku != null) {
            GlideUtils.loadImage(context, sku.getImage_url(), (ImageView) holder.getView(R.id.img_product), 0);
            holder.setText(R.id.txt_norm, sku.getName());//规格
            holder.setText(R.id.txt_price, sku.getSell_price());//售价
            // This is the same sell price with the currency sign in front, so 99.00 becomes
            // ￥99.00.
            holder.setText(R.id.txt_logo_price, "￥" + sku.getSell_price());

        }
        GoodsDetails goodsDetails = item.goods;
        if (goodsDetails != null) {
            holder.setText(R.id.txt_desc, goodsDetails.getName());//标题


        }
        holder.setText(R.id.txt_quantity, "x" + item.quantity);//数量
        holder.setVisible(R.id.ll_logo,true);
    }
}
