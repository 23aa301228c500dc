/*
 * Shows a bottom sheet listing a product's SKUs, grouped under color headings where a color has
 * sizes, and reports the SKU whose select button is tapped. The constructor flattens the product's
 * SKU groups into one list for the adapter. show() opens the dialog and binds the click handlers.
 * Each handled click records its row in selectedPosition, which updateCartId later uses to write a
 * cart id into that SKU and redraw only that row.
 */
package cn.qualator.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.GoodsDetails;
import cn.qualator.app.model.bean.GoodsSku;
import cn.qualator.app.model.bean.GoodsSkuColor;
import cn.qualator.app.model.bean.GoodsSkuSize;
import cn.qualator.app.ui.mall.adapter.ProductWantAdapter;
import cn.qualator.app.utils.glide.GlideUtils;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProductWantDialog {

    private Context context;
    private View view;
    private Dialog dialog;


    private ImageView productImage;
    private ImageView cancelImage;
    private TextView titleText;
    private TextView weightText;
    private RecyclerView recyclerView;

    private OnSkuSelectListener skuListener;
    private ProductWantAdapter adapter;

    /**
     * Flat row list that mixes plain SKU rows with heading rows whose item type is 1.
     */
    private List<GoodsSku> skus = new ArrayList<>();

    /**
     * Row of the last handled child click; it is 0 until such a click arrives.
     */
    private int selectedPosition;

    private ProductWantDialog(Context context, GoodsDetails details) {
        this.context = context;

        view = LayoutInflater.from(context).inflate(R.layout.dialog_product_want, null);

        productImage = view.findViewById(R.id.img_product);
        cancelImage = view.findViewById(R.id.img_cancel);
        titleText = view.findViewById(R.id.txt_title);
        weightText = view.findViewById(R.id.txt_weight);
        recyclerView = view.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(context, 0, 0, 0, 8, 8));

        adapter = new ProductWantAdapter(context);
        recyclerView.setAdapter(adapter);

        // With null details the title, image and list stay unset and the adapter keeps no rows.
        if (details != null) {
            titleText.setText(details.getName());

            GlideUtils.loadImageSimple(context, details.getImage_url(), productImage, 0);

            List<GoodsSkuColor> groups = details.getSku_groups();
            skus.clear();
            if (groups != null && groups.size() > 0) {
                for (GoodsSkuColor color : groups) {
                    if (color == null) {
                        continue;
                    }

                    List<GoodsSkuSize> sizes = color.getChildren();
                    // A color without sizes becomes a single row holding its own SKU, with no
                    // heading. E.g. groups [A without sizes, B with sizes S and M] flatten to [A's
                    // SKU, heading B, S's SKU, M's SKU].
                    if (sizes == null || sizes.size() <= 0) {
                        skus.add(color.getSku());
                        continue;
                    }

                    // 有尺码的分组先加一个标题项，再加其下各尺码
                    GoodsSku title = new GoodsSku();
                    title.setItemType(1);
                    title.setTitleName(color.getName());
                    List<String> carousel = color.getCarousel();
                    // The heading takes the first carousel image when there is one; otherwise no
                    // image is set.
                    if (carousel != null && carousel.size() > 0) {
                        title.setTitleImage(carousel.get(0));
                    }
                    skus.add(title);

                    for (GoodsSkuSize size : sizes) {
                        skus.add(size.getSku());
                    }
                }
            }

            adapter.setNewData(skus);
        }
    }

    public static ProductWantDialog create(Context context, GoodsDetails details) {
        return new ProductWantDialog(context, details);
    }

    private void bindListeners() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int itemViewType = adapter.getItemViewType(position);
                // Only view type 0 is handled; rows of any other type return before
                // selectedPosition changes.
                if (itemViewType != 0) {
                    return;
                }
                // The position is saved before the view id is checked, so a child click on any
                // handled row moves the selection, not only a tap on the select button.
                selectedPosition = position;
                switch (view.getId()) {
                    case R.id.img_select:
                        GoodsSku sku = ProductWantDialog.this.adapter.getItem(position);
                        skuListener.onSkuSelected(dialog, sku);
                        break;
                    default:
                        break;
                }
            }
        });

        cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public Dialog show() {
        dialog = DialogBuilder.create(context)
                .setCancelable(true)
                .setWidthRatio(1)
                .setHeightRatio(0.6f)
                .setCanceledOnTouchOutside(true)
                .setGravity(Gravity.BOTTOM)
                .show(view);

        bindListeners();

        return dialog;
    }

    public ProductWantDialog setSkuListener(OnSkuSelectListener l) {
        this.skuListener = l;
        return this;
    }

    public void updateCartId(int cartId) {
        // Reads the row saved by the last handled click, writes the cart id into that SKU object
        // and passes it as the change payload, so only that row is rebound.
        GoodsSku sku = adapter.getItem(selectedPosition);
        sku.setCart_id(cartId);
        adapter.notifyItemChanged(selectedPosition, sku);
    }

    public interface OnSkuSelectListener {
        void onSkuSelected(Dialog dialog, GoodsSku sku);
    }
}
