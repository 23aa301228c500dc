/*
 * Binds a mixed list of SKUs where each item's getItemType picks the layout: type 0 is a
 * selectable product row and type 1 is a section title with an image. For any other type, convert
 * binds nothing.
 */
package cn.qualator.app.ui.mall.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.GoodsSku;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ProductWantAdapter extends BaseMultiItemQuickAdapter<GoodsSku, BaseViewHolder>{


    private Context context;

    public ProductWantAdapter(Context context) {
        super(null);
        this.context = context;
        addItemType(0, R.layout.item_product_want);
        addItemType(1, R.layout.item_product_want_title);
    }
    @Override
    protected void convert(BaseViewHolder helper, GoodsSku item) {
        switch (item.getItemType()) {
            case 0:
                helper.setText(R.id.txt_weight,item.getName());
                helper.setText(R.id.txt_price,item.getStock() > 0 ? "￥" + item.getSell_price() : "￥--");
                // The cart icon shows as selected whenever the SKU has a nonzero cart id.
                helper.setImageResource(R.id.img_select,item.getCart_id() != 0 ? R.drawable.icon_shipping_cart_selected : R.drawable.icon_shipping_cart_unselected) ;
                // Taps on the cart icon go to the item-child click listener set by the host.
                helper.addOnClickListener(R.id.img_select);

                break;
            case 1:
                helper.setText(R.id.txt_title,item.getTitleName());
                GlideUtils.loadImageSimple(context,item.getTitleImage(),(ImageView) helper.getView(R.id.img_title),0);
                break;

        }
    }
}
