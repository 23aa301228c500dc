/*
 * Fills a buyer's order row. It sets a status-dependent price label, the seller's name and avatar
 * and a product image from the order snapshot, and the status text. Every optional action button
 * is hidden first, and the status branch then shows only the buttons that apply. All eight action
 * ids are registered as child click targets on every bind, whether or not they are visible.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.CommentOrder;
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

public class BuyerOrderAdapter extends BaseQuickAdapter<OrderDetails, BaseViewHolder> {
    private Context context;
    private NumberFormat priceFormat;

    public BuyerOrderAdapter(Context context) {
        super(R.layout.item_buyer_order, null);
        this.context = context;
        // The pattern always gives at least one integer digit and exactly two decimals. English
        // symbols keep the decimal point as '.' whatever the device locale is.
        priceFormat = new DecimalFormat("########0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetails item) {
        // Status 1 (awaiting payment) gets the amount-due label, and every other status gets the
        // amount-paid label. The figure is amount plus shipping, so 99 and 10 print as 109.00.
        helper.setText(R.id.txt_price, (item.getStatus() == 1 ? "需付款￥" :
                "实付款￥") + priceFormat.format(item.getAmount() + item.getShipping_price()));
        SnapshotInfo snapshot = item.getSnapshot_info();
        if (snapshot != null) {
            // Seller name and avatar are filled only when the order has a snapshot. Without one,
            // these views keep whatever the recycled row showed.
            OrderDetails.BuyerSellerInfo buyerSellerInfo = item.getSeller_info();
            SnapshotInfo.Product product = snapshot.getProduct();
            if (buyerSellerInfo != null) {
                MerchantInfo merchantInfo = buyerSellerInfo.getMerchant_info();
                // A merchant name is used only when merchant info exists with a positive id.
                // Otherwise the seller's nickname is shown.
                helper.setText(R.id.txt_username, merchantInfo != null && merchantInfo.getId() > 0 ?
                        merchantInfo.getMerchant_name() : buyerSellerInfo.getNickname());
                GlideUtils.loadImageSimple(context, buyerSellerInfo.getAvatar(),
                        helper.getView(R.id.img_head), R.drawable.icon_default_avatar);
            }
            if (product != null) {
                helper.setText(R.id.txt_desc, product.title);
                List<String> photos = product.photos;
                // The first photo is preferred, then a snapshot of the video. With neither, the
                // image view is left as it was.
                if (photos != null && photos.size() > 0) {
                    GlideUtils.loadImage(context, photos.get(0), helper.getView(R.id.img_pet), 0);
                } else if (!TextUtils.isEmpty(product.video)) {
                    GlideUtils.loadVideoSnapshotIfUrl(context, product.video, helper.getView(R.id.img_pet), 0);
                }
            }
        }
        // Hidden before the status branch so a recycled row never keeps buttons from another
        // order's status.
        helper.setVisible(R.id.rl_pending_payment, false);
        helper.setVisible(R.id.txt_receipt, false);
        helper.setVisible(R.id.txt_comment, false);
        helper.setVisible(R.id.txt_buy_show, false);
        helper.setVisible(R.id.txt_delete_order, false);
        // Status 1 shows the payment area. Statuses 2 and 3 set text only, and 4 shows the receipt
        // button. Status 5 shows the comment and buy-show buttons. Statuses 6 to 9 show the
        // order's remarks, with 7 and 9 also showing delete. Any other value clears the status
        // text.
        if (item.getStatus() == 1) {
            helper.setText(R.id.txt_order_status, "待支付订单");
            helper.setVisible(R.id.rl_pending_payment, true);
        } else if (item.getStatus() == 2) {
            helper.setText(R.id.txt_order_status, "待卖家接单");
        } else if (item.getStatus() == 3) {
            helper.setText(R.id.txt_order_status, "待卖家发货");
        } else if (item.getStatus() == 4) {
            helper.setText(R.id.txt_order_status, "待确认收货");
            helper.setVisible(R.id.txt_receipt, true);
        } else if (item.getStatus() == 5) {
            helper.setText(R.id.txt_order_status, "交易成功");
            CommentOrder commentOrder = item.getComment_info();
            helper.setVisible(R.id.txt_comment, true);
            helper.setVisible(R.id.txt_buy_show, true);
            // An existing comment with a positive id switches the label from "review" to "view
            // review". The next line likewise switches to "view" when moments is above 0.
            helper.setText(R.id.txt_comment, commentOrder != null && commentOrder.getId() > 0 ? "查看评价" : "评价");
            helper.setText(R.id.txt_buy_show, item.getMoments() > 0 ? "查看晒单" : "晒单");
        } else if (item.getStatus() == 6) {
            helper.setText(R.id.txt_order_status, item.getRemarks());
        } else if (item.getStatus() == 7) {
            helper.setText(R.id.txt_order_status, item.getRemarks());
            helper.setVisible(R.id.txt_delete_order, true);
        } else if (item.getStatus() == 8) {
            helper.setText(R.id.txt_order_status, item.getRemarks());
        } else if (item.getStatus() == 9) {
            helper.setText(R.id.txt_order_status, item.getRemarks());
            helper.setVisible(R.id.txt_delete_order, true);
        } else {
            helper.setText(R.id.txt_order_status, "");
        }

        helper.addOnClickListener(R.id.ll_order);
        helper.addOnClickListener(R.id.txt_contact);
        helper.addOnClickListener(R.id.txt_cancel_order);
        helper.addOnClickListener(R.id.txt_payment);
        helper.addOnClickListener(R.id.txt_receipt);
        helper.addOnClickListener(R.id.txt_comment);
        helper.addOnClickListener(R.id.txt_buy_show);
        helper.addOnClickListener(R.id.txt_delete_order);
    }
}
