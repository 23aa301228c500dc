/*
 * Full-width bottom sheet for choosing a product SKU and a quantity. Two SkuAdapter lists share
 * the dialog_activity_sku layout. The upper list shows the product's formats. The lower list shows
 * the children of the current format and is hidden when there are none. The fields format and size
 * hold the current indices, starting from the values passed to create. Every tap runs the refresh
 * Runnable, which reloads the child list, moves both highlights, recomputes the price through
 * chosen and resets num to 1. The plus button caps num at the chosen SKU's current stock. Confirm
 * reports chosen and num without closing the sheet; buyNow only changes the confirm label.
 */
package cn.qualator.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.util.FormatUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.ProductActivityInfo;
import cn.qualator.app.model.bean.ProductDetailsInfo;
import cn.qualator.app.model.bean.ProductSku;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品规格选择（活动下单前）：先选规格，有子规格时再选子规格，数量不超过库存；回调给出选定的 sku 和数量
 */
public class ProductSkuDialog {

    public interface OnConfirmListener {
        void onConfirm(Dialog dialog, ProductSku sku, int num);
    }

    private final Activity activity;
    private final ProductDetailsInfo product;
    /**
     * Index into product.getSkus(). size below is an index into that format's children. Either one
     * being out of range makes chosen return null.
     */
    private int format;
    private int size;
    private final boolean buyNow;
    private OnConfirmListener listener;
    /**
     * Never below 1. It is reset to 1 on each refresh, because each SKU has its own stock.
     */
    private int num = 1;

    private ProductSkuDialog(Activity activity, ProductDetailsInfo product, int format, int size, boolean buyNow) {
        this.activity = activity;
        this.product = product;
        this.format = format;
        this.size = size;
        this.buyNow = buyNow;
    }

    public static ProductSkuDialog create(Activity activity, ProductDetailsInfo product, int format, int size, boolean buyNow) {
        return new ProductSkuDialog(activity, product, format, size, buyNow);
    }

    public static ProductSkuDialog newInstance(Activity activity, ProductDetailsInfo product, int format, int size, boolean buyNow) {
        return create(activity, product, format, size, buyNow);
    }

    public ProductSkuDialog setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    /** The sku bought: the chosen child of the chosen format, or the format itself when it has none. */
    private ProductSku chosen(List<ProductSku> skus) {
        // Out of range is handled like a missing list. Example: with 2 formats and format 2, it
        // returns null.
        if (skus == null || format >= skus.size()) return null;
        List<ProductSku> children = skus.get(format).getChildren();
        // A format with no children is itself the SKU, and size is ignored.
        if (children == null || children.isEmpty()) return skus.get(format);
        // Example: with 3 children and size 3, the result is null. The price then goes blank and
        // confirm does nothing.
        return size < children.size() ? children.get(size) : null;
    }

    private static float price(ProductSku sku) {
        ProductActivityInfo activity = sku.getActivity();
        // The activity price wins only when an activity exists and carries a price; otherwise the
        // sale price is used, and null becomes 0. Example: activity price 9.9 and sale price 19.9
        // show ¥ with 9.9 formatted by FormatUtils.formatPrice.
        Float price = activity != null && activity.getActivityPrice() != null ? activity.getActivityPrice() : sku.getSalePrice();
        return price == null ? 0f : price;
    }

    /** Names with their price, the chosen one outlined. */
    private class SkuAdapter extends BaseQuickAdapter<ProductSku, BaseViewHolder> {
        /**
         * Written directly by refresh in the outer class. convert compares it with each row's
         * layout position to pick the outline color.
         */
        private int selected;

        SkuAdapter(int selected) {
            // Starts with no data; setNewData supplies rows later.
            super(R.layout.item_pet_size, null);
            this.selected = selected;
        }

        @Override
        protected void convert(BaseViewHolder holder, ProductSku item) {
            ((RoundRelativeLayout) holder.getView(R.id.rl_view)).setStrokeColor(ContextCompat.getColor(activity,
                    selected == holder.getLayoutPosition() ? R.color.color_88A3CC : R.color.white));
            holder.setText(R.id.txt_name, item.getName());
            holder.setText(R.id.txt_price, "¥" + FormatUtils.formatPrice(price(item)));
        }
    }

    /**
     * Both lists scroll horizontally. The returned view lets show toggle the visibility of the
     * size list.
     */
    private RecyclerView list(View view, int id, SkuAdapter adapter) {
        RecyclerView list = view.findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);
        return list;
    }

    public Dialog show() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_activity_sku, null);
        List<ProductSku> skus = product.getSkus();
        SkuAdapter formats = new SkuAdapter(format);
        SkuAdapter sizes = new SkuAdapter(size);
        list(view, R.id.recyclerView, formats);
        RecyclerView sizeList = list(view, R.id.sizeRecyclerView, sizes);
        TextView priceText = view.findViewById(R.id.txt_price);
        TextView numText = view.findViewById(R.id.txt_num);
        Runnable refresh = () -> {
            // An out-of-range format or a null list gives null children. These become an empty
            // list and a hidden size row.
            List<ProductSku> children = skus != null && format < skus.size() ? skus.get(format).getChildren() : null;
            // selected is set before setNewData so the rebind draws the outline on the right row.
            sizes.selected = size;
            sizes.setNewData(children == null ? new ArrayList<>() : children);
            sizeList.setVisibility(children == null || children.isEmpty() ? View.GONE : View.VISIBLE);
            formats.selected = format;
            formats.notifyDataSetChanged();
            ProductSku sku = chosen(skus);
            priceText.setText(sku == null ? "" : "¥" + FormatUtils.formatPrice(price(sku)));
            // A new SKU can have lower stock, so the quantity starts over at 1.
            num = 1;
            numText.setText("1");
        };
        // The format data must be in place before the first refresh so that the initial format and
        // price show.
        formats.setNewData(skus);
        refresh.run();
        formats.setOnItemClickListener((a, v, position) -> {
            format = position;
            // Switching format resets size to the first child, because the old index may not exist
            // in the new child list.
            size = 0;
            refresh.run();
        });
        sizes.setOnItemClickListener((a, v, position) -> {
            size = position;
            refresh.run();
        });
        // Example: with num 1, minus keeps 1; with num 3, it shows 2.
        view.findViewById(R.id.img_subtract).setOnClickListener(v -> numText.setText(String.valueOf(num = Math.max(1, num - 1))));
        view.findViewById(R.id.img_increase).setOnClickListener(v -> {
            ProductSku sku = chosen(skus);
            // No chosen SKU or a null stock counts as 0, so plus then always shows the toast.
            // Example: with stock 3, num goes 1, 2, 3, and the next tap shows the toast.
            int stock = sku == null || sku.getCurrentStockQuantity() == null ? 0 : sku.getCurrentStockQuantity();
            if (num < stock) {
                numText.setText(String.valueOf(++num));
            } else {
                AppUtils.showToast("库存不足");
            }
        });
        ((TextView) view.findViewById(R.id.txt_confirm)).setText(buyNow ? "立即购买" : "确定");
        Dialog dialog = DialogBuilder.create(activity).setGravity(Gravity.BOTTOM).setWidthRatio(1.0f).show(view);
        view.findViewById(R.id.img_cancel).setOnClickListener(v -> dialog.dismiss());
        // Confirm does not dismiss, so the listener closes the sheet if it needs to. Without a
        // listener or a chosen SKU, the tap is ignored.
        view.findViewById(R.id.txt_confirm).setOnClickListener(v -> {
            ProductSku sku = chosen(skus);
            if (listener != null && sku != null) {
                listener.onConfirm(dialog, sku, num);
            }
        });
        return dialog;
    }
}
