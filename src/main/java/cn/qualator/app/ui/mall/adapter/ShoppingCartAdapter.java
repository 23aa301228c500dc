/*
 * Binds each ShoppingCart entry to a row: title, price, spec name, image, selection tick and
 * quantity controls, with the row greyed when the entry has expired or has no stock. The shop name
 * shows only where the merchant id is positive and differs from the previous row's, so consecutive
 * entries of one shop share one header. The editMode flag, set through setEditMode, decides
 * whether the tick and the tap-to-expand quantity label appear. Taps on the tick, minus, plus and
 * number views go out as child clicks.
 */
package cn.qualator.app.ui.mall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.GoodsShop;
import cn.qualator.app.model.bean.ShoppingCart;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ShoppingCartAdapter extends BaseQuickAdapter<ShoppingCart, BaseViewHolder> {
    /**
     * True shows the tick and an "x n" label that opens the quantity stepper when tapped; false
     * hides the tick and always shows the stepper.
     */
    private boolean editMode;
    private Context context;
    boolean selectedByDefault = true;

    public ShoppingCartAdapter(Context context) {
        super(R.layout.item_shopping_cart, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ShoppingCart item) {
        GoodsShop shop = item.getMerchant();
        TextView textView = holder.getView(R.id.txt_shop_name);
        View lineView = holder.getView(R.id.line_view);
        textView.setText(shop.getName());
        // Holders are reused, so the divider is reset on every bind and shown only when this row
        // begins a new shop.
        lineView.setVisibility(View.GONE);
        // Grouping applies only to merchants with a positive id; for any other id the shop name's
        // visibility is not set here.
        if (shop.getId() > 0) {
            if (holder.getLayoutPosition() == 0) {
                textView.setVisibility(View.VISIBLE);
            } else {
                // Example: merchants 5, 5, 9 show the name on rows 0 and 2, hide it on row 1, and
                // show the divider only on row 2.
                ShoppingCart previous = getItem(holder.getLayoutPosition() - 1);
                GoodsShop preShop = previous.getMerchant();
                if (shop.getId() == preShop.getId()) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                    lineView.setVisibility(View.VISIBLE);
                }
            }
        }
        ShoppingCart.GoodsInfo goods_info = item.getGoods_info();
        ShoppingCart.SkuInfo sku_info = item.getSku_info();
        if (goods_info != null) {
            holder.setText(R.id.txt_title, goods_info.name);
        }
        if (sku_info != null) {
            holder.setText(R.id.txt_price, "￥" + sku_info.sell_price);
            holder.setText(R.id.txt_norm, sku_info.name);
            GlideUtils.loadImage(context, sku_info.image_url, (ImageView) holder.getView(R.id.img_product), 0);
        }

        ImageView imgSelect = holder.getView(R.id.img_select);
        imgSelect.setImageResource(item.isSelected() ? R.drawable.icon_hook : R.drawable.icon_unhook);

        TextView txtQuantity = holder.getView(R.id.txt_quantity);
        RelativeLayout rlAddQuantity = holder.getView(R.id.rl_add_quantity);
        txtQuantity.setText("x " + item.getQuantity());
        holder.setText(R.id.edit_num, String.valueOf(item.getQuantity()));
        // Marking the item through setShowSubAdd keeps the stepper open when the row is rebound in
        // edit mode.
        txtQuantity.setOnClickListener(v -> {
            txtQuantity.setVisibility(View.INVISIBLE);
            rlAddQuantity.setVisibility(View.VISIBLE);
            item.setShowSubAdd(true);
        });
        if (editMode) {
            imgSelect.setVisibility(View.VISIBLE);
            txtQuantity.setVisibility(View.VISIBLE);
            rlAddQuantity.setVisibility(View.INVISIBLE);
            if (item.isShowSubAdd()) {
                txtQuantity.setVisibility(View.INVISIBLE);
                rlAddQuantity.setVisibility(View.VISIBLE);
            }
        } else {
            imgSelect.setVisibility(View.GONE);
            txtQuantity.setVisibility(View.INVISIBLE);
            rlAddQuantity.setVisibility(View.VISIBLE);
        }

        ImageView soldOutImageView = holder.getView(R.id.img_sold_out);
        LinearLayout linearLayout = holder.getView(R.id.ll_content);
        // Runs after the edit-mode block and may hide the tick again: expired entries and entries
        // with no SKU or with stock at or below zero are greyed and cannot be ticked.
        if (item.isIs_expire()) {
            //已过期
            soldOutImageView.setVisibility(View.VISIBLE);
            imgSelect.setVisibility(View.GONE);
            linearLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_F4F4F4));
        } else {
            if (sku_info == null || sku_info.stock <= 0) {
                imgSelect.setVisibility(View.GONE);
                soldOutImageView.setVisibility(View.VISIBLE);
                // Replaces the price set above, so an out-of-stock row shows no amount.
                holder.setText(R.id.txt_price, "--");
                rlAddQuantity.setVisibility(View.INVISIBLE);
                linearLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_F4F4F4));
            } else {
                soldOutImageView.setVisibility(View.GONE);
                linearLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                if (editMode) {
                    imgSelect.setVisibility(View.VISIBLE);
                } else {
                    imgSelect.setVisibility(View.GONE);
                }
            }
        }

        // Reported to this adapter's child-click listener, which the group adapter forwards.
        holder.addOnClickListener(R.id.img_select);
        holder.addOnClickListener(R.id.img_sub);
        holder.addOnClickListener(R.id.img_add);
        holder.addOnClickListener(R.id.edit_num);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }
}
