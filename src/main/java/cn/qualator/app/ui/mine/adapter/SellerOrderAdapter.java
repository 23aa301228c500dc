/*
 * Binds the seller's order list, showing for each order the total to pay or already paid, the
 * seller's display name and avatar, the product title and cover image, and a status label with the
 * action buttons that status allows. The price format is built once in the constructor and reused
 * for every row. All four optional action views are hidden before the status branch turns some
 * back on, so a recycled row never keeps buttons from an earlier order. Taps on eight child views
 * are reported through the base adapter's child click listener.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.OrderDetails;
import cn.qualator.app.model.bean.SnapshotInfo;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class SellerOrderAdapter extends BaseQuickAdapter<OrderDetails,BaseViewHolder> {

    private Context context;

    private NumberFormat priceFormat;

    public SellerOrderAdapter(Context context){
        super(R.layout.item_seller_order,null);
        this.context = context;

        // The ENGLISH symbols keep the decimal separator a dot in any device locale, and the
        // pattern always prints two decimals with at least one integer digit, e.g. 0.5 becomes
        // "0.50" and 1234.567 becomes "1234.57".
        priceFormat = new DecimalFormat("########0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderDetails item) {
        SnapshotInfo snapshotInfo = item.getSnapshot_info();

        // Only status 1, awaiting the buyer's payment, shows the price-change button.
        if (item.getStatus()==1){
           holder.setVisible(R.id.txt_alter_price,true);
       }else {
           holder.setVisible(R.id.txt_alter_price,false);
       }

       // The shown total is amount plus shipping price, e.g. 120 plus 10 gives "需付款￥130.00".
       // Status 1 labels it as still to pay, and every other status labels it as actually paid.
       if (item.getStatus()==1){
           holder.setText(R.id.txt_price,"需付款￥"+ priceFormat.format(item.getAmount()+ item.getShipping_price()));
       }else {
           holder.setText(R.id.txt_price,"实付款￥"+ priceFormat.format(item.getAmount()+ item.getShipping_price()));
       }

        if (snapshotInfo != null){
            OrderDetails.BuyerSellerInfo buyerSellerInfo = item.getSeller_info();
            SnapshotInfo.Product product = snapshotInfo.getProduct();

            if (buyerSellerInfo != null){
                MerchantInfo merchantInfo = buyerSellerInfo.getMerchant_info();

                // A merchant record with a positive id takes priority over the personal nickname.
                holder.setText(R.id.txt_username,merchantInfo != null && merchantInfo.getId() > 0 ?
                        merchantInfo.getMerchant_name() : buyerSellerInfo.getNickname());

                GlideUtils.loadImageSimple(context,
                        buyerSellerInfo.getAvatar(),
                        (ImageView) holder.getView(R.id.img_head),
                        R.drawable.icon_default_avatar);
            }

            if (product != null){
                holder.setText(R.id.txt_desc,product.title);

                List<String> photos = product.photos;
                // The first photo is the cover, and a video snapshot stands in only when there are
                // no photos.
                if (photos != null && photos.size() > 0){
                    GlideUtils.loadImage(context,
                            photos.get(0),
                            (ImageView) holder.getView(R.id.img_pet),0);
                }else {
                    if (!TextUtils.isEmpty(product.video)){
                        GlideUtils.loadVideoSnapshotIfUrl(context,
                                product.video,
                                (ImageView) holder.getView(R.id.img_pet),0);
                    }
                }
            }
        }

        holder.setVisible(R.id.rl_take_orders,false);
        holder.setVisible(R.id.txt_delete_order,false);
        holder.setVisible(R.id.txt_comment,false);
        holder.setVisible(R.id.txt_delivery,false);

        if (item.getStatus() == 1){
            holder.setText(R.id.txt_order_status,"待买家支付");

        }else if (item.getStatus() == 2){
            holder.setText(R.id.txt_order_status,"待接单");
            holder.setVisible(R.id.rl_take_orders,true);

        }else if (item.getStatus() == 3){
            holder.setText(R.id.txt_order_status,"待发货");
            holder.setVisible(R.id.txt_delivery,true);

        }else if (item.getStatus() == 4){
            holder.setText(R.id.txt_order_status,"待收货");

        }else if (item.getStatus() == 5){
            holder.setText(R.id.txt_order_status,"交易成功");

        }else if (item.getStatus() == 6){
            // Statuses 6 to 9 show the order's remarks text instead of a fixed label, and 7 and 9
            // also offer deleting the order.
            holder.setText(R.id.txt_order_status,item.getRemarks());

        }else if (item.getStatus() == 7){
            holder.setText(R.id.txt_order_status,item.getRemarks());
            holder.setVisible(R.id.txt_delete_order,true);

        }else if (item.getStatus() == 8){
            holder.setText(R.id.txt_order_status,item.getRemarks());

        }else if (item.getStatus() == 9){
            holder.setText(R.id.txt_order_status,item.getRemarks());
            holder.setVisible(R.id.txt_delete_order,true);

        }else {
            // Unknown statuses clear the label so a recycled row shows no old status.
            holder.setText(R.id.txt_order_status,"");
        }

        holder.addOnClickListener(R.id.ll_order);
        holder.addOnClickListener(R.id.txt_contact);
        holder.addOnClickListener(R.id.txt_refuse_order);
        holder.addOnClickListener(R.id.txt_take_order);
        holder.addOnClickListener(R.id.txt_delete_order);
        holder.addOnClickListener(R.id.txt_comment);
        holder.addOnClickListener(R.id.txt_delivery);
        holder.addOnClickListener(R.id.txt_alter_price);
    }
}
