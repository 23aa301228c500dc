/*
 * Binds cart entries into rows grouped by merchant, so that consecutive rows with the same
 * merchant id look like one card with rounded outer corners. The shop name is shown only on the
 * first row of each run. Grouping compares neighbours by adapter position, so one merchant's items
 * merge only when they are adjacent in the list. Each row also shows its sku image, price, spec
 * name, goods name and quantity.
 */
package cn.qualator.app.ui.mall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.GoodsShop;
import cn.qualator.app.model.bean.ShoppingCart;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundLinearLayout;

public class CartOrderAdapter extends BaseQuickAdapter<ShoppingCart, BaseViewHolder> {

    private Context context;

    public CartOrderAdapter(Context context) {
        super(R.layout.item_cart_order, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCart item) {
        RoundLinearLayout llContent = helper.getView(R.id.ll_content);
        GoodsShop merchant = item.getMerchant();
        TextView txtShopName = helper.getView(R.id.txt_shop_name);
        // getMerchant is dereferenced without a check here and for the neighbouring rows, so every
        // item must carry a merchant.
        txtShopName.setText(merchant.getName());
        View lineView = helper.getView(R.id.line_view);
        // Hidden by default; it becomes visible only on a row that starts a new merchant after
        // position 0, separating it from the card above.
        lineView.setVisibility(View.GONE);
        // Rows with a merchant id of zero or less skip grouping entirely and keep the corner radii
        // and name visibility left by the recycled view.
        if (merchant.getId() > 0) {
            // Example with merchant ids 7, 7, 9: row 0 gets a rounded top and the name; row 1 gets
            // a square top and a hidden name; row 2 shows the name and the divider and gets a
            // rounded top.
            if (helper.getLayoutPosition() == 0) {
                llContent.setRadiusTop(4);
                txtShopName.setVisibility(View.VISIBLE);
            } else {
                GoodsShop preMerchant = getItem(helper.getLayoutPosition() - 1).getMerchant();
                if (merchant.getId() == preMerchant.getId()) {
                    txtShopName.setVisibility(View.GONE);
                    llContent.setRadiusTop(0);
                } else {
                    txtShopName.setVisibility(View.VISIBLE);
                    lineView.setVisibility(View.VISIBLE);
                    llContent.setRadiusTop(4);
                }
            }
            // The bottom is rounded only when the next row has another merchant or there is no
            // next row. With ids 7, 7, 9 that is rows 1 and 2, while row 0 stays square.
            if (helper.getLayoutPosition() + 1 < getItemCount()) {
                llContent.setRadiusBottom(0);
                GoodsShop nextMerchant = getItem(helper.getLayoutPosition() + 1).getMerchant();
                if (merchant.getId() == nextMerchant.getId()) {
                    llContent.setRadiusBottom(0);
                } else {
                    llContent.setRadiusBottom(4);
                }
            } else {
                llContent.setRadiusBottom(4);
            }
        }
        ImageView imgProduct = helper.getView(R.id.img_product);
        ShoppingCart.SkuInfo skuInfo = item.getSku_info();
        ShoppingCart.GoodsInfo goodsInfo = item.getGoods_info();
        // With no sku info, the image, price and spec fields keep the values from this view's
        // previous bind.
        if (skuInfo != null) {
            GlideUtils.loadImage(context, skuInfo.image_url, imgProduct, 0);
            helper.setText(R.id.txt_product_price, skuInfo.sell_price);
            helper.setText(R.id.txt_norm, skuInfo.name);
        }
        if (goodsInfo != null) {
            helper.setText(R.id.txt_desc, goodsInfo.name);
        }
        helper.setText(R.id.txt_quantity, "x " + item.getQuantity());
    }
}
