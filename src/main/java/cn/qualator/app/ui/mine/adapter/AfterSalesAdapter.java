/*
 * Fills an after-sales row with the status text and with product details from the first item of
 * the order's snapshot. It first blanks every product view, then walks order, snapshot, item list,
 * first item, and that item's sku and goods. Only the links that exist fill their views. Every
 * bind registers the delete and details buttons as child click targets.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.AfterSales;
import cn.qualator.app.model.bean.GoodsDetails;
import cn.qualator.app.model.bean.GoodsOrderDetails;
import cn.qualator.app.model.bean.GoodsSku;
import cn.qualator.app.model.bean.GoodsSnapshot;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class AfterSalesAdapter extends BaseQuickAdapter<AfterSales, BaseViewHolder> {
    private Context context;
    private DecimalFormat priceFormat;

    public AfterSalesAdapter(Context context) {
        super(R.layout.item_after_sales, null);
        this.context = context;
        priceFormat = new DecimalFormat("########0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterSales item) {
        GoodsOrderDetails order = item.getOrder_info();
        helper.setText(R.id.txt_status,item.getStatus_display());
        // Blanking first keeps a recycled row from showing the previous item's image or texts when
        // a link in the chain is null.
        helper.setImageResource(R.id.img_product, 0);
        helper.setText(R.id.txt_norm, "");
        helper.setText(R.id.txt_price, "");
        helper.setText(R.id.txt_logo_price, "");
        helper.setText(R.id.txt_desc, "");
        helper.setText(R.id.txt_quantity, "");
        // Only the first snapshot item is shown. When any level of the chain is null, the views
        // below it are left empty in this call.
        if (order != null) {
            GoodsSnapshot snap = order.getSnapshot_info();
            if (snap != null) {
                List<GoodsSnapshot.GoodsInfo> items = snap.getItems_info();
                if (items != null && items.size() > 0) {
                    GoodsSnapshot.GoodsInfo info = items.get(0);
                    if (info != null) {
                        GoodsSku sku = info.sku;
                        if (sku != null) {
                            GlideUtils.loadImage(context, sku.getImage_url(), helper.getView(R.id.img_product), 0);
                            helper.setText(R.id.txt_norm, sku.getName());
                            // The same sell price appears twice: as is here, and with a ￥ prefix
                            // in the next view.
                            helper.setText(R.id.txt_price, sku.getSell_price());
                            helper.setText(R.id.txt_logo_price, "￥" + sku.getSell_price());
                        }
                        GoodsDetails goods = info.goods;
                        if (goods != null) {
                            helper.setText(R.id.txt_desc, goods.getName());
                        }
                        // Quantity is shown whenever the item exists, even if its sku or goods is
                        // null. For example, a quantity of 2 shows "x2".
                        helper.setText(R.id.txt_quantity, "x" + info.quantity);
                    }
                }
            }
        }
        helper.addOnClickListener(R.id.txt_delete_order);
        helper.addOnClickListener(R.id.txt_details);
    }
}
