/*
 * Shows a bottom sheet for picking a product spec: a horizontal list of colour groups from the
 * goods details, an optional size list for the chosen colour, and a quantity field bounded by the
 * chosen SKU's stock. updateSelection is the hub. Every colour or size change goes through it to
 * pick the SKU, refresh price, stock, image and labels, set maxStock and push both indices back to
 * ProductDetailsActivity via selectColor. Callers chain create, setListener and build, and build
 * binds every handler after showing. Confirm validates the quantity against maxStock and hands the
 * SKU and quantity to FormatListener.
 */
package cn.qualator.app.dialog;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.GoodsDetails;
import cn.qualator.app.model.bean.GoodsSku;
import cn.qualator.app.model.bean.GoodsSkuColor;
import cn.qualator.app.model.bean.GoodsSkuSize;
import cn.qualator.app.ui.mall.activity.ProductDetailsActivity;
import cn.qualator.app.ui.mall.adapter.ProductFormatAdapter;
import cn.qualator.app.ui.mall.adapter.ProductSizeAdapter;
import cn.qualator.app.utils.glide.GlideUtils;
import cn.qualator.app.widget.SpaceItemHorizontalDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 商品规格选择弹窗
 */
public class ProductFormatDialog {

    private ProductDetailsActivity activity;
    private GoodsDetails goodsDetails;
    private View rootView;
    private Dialog dialog;

    private ImageView closeIcon;
    private ImageView productImage;
    private ImageView subtractIcon;
    private ImageView increaseIcon;
    private TextView confirmText;
    private TextView priceText;
    private EditText numberEdit;
    private TextView stockText;
    private TextView weightText;
    private RecyclerView colorRecycler;
    private RecyclerView sizeRecycler;
    private LinearLayout sizeContainer;
    private TextView formatName1;
    private TextView formatName2;

    private ProductFormatAdapter colorAdapter;
    private ProductSizeAdapter sizeAdapter;

    /**
     * Indexes into the colour list and into the selected colour's size list; initialised from
     * create and kept in sync with the activity through updateSelection.
     */
    private int selectedColorIndex = 0, selectedSizeIndex = 0;
    private FormatListener listener;

    private GoodsSkuColor selectedColor;
    /**
     * Upper bound for the quantity. It stays 100 until a selected SKU supplies its stock, and it
     * keeps the last SKU's stock when a new selection has no SKU.
     */
    private int maxStock=100;

    /**
     * Scratch value shared by the plus and minus handlers; each reparses it from the text field
     * first.
     */
    private int quantity;
    private GoodsSku selectedSku;

    /**
     * Cleared just before the clamping setText, so the nested afterTextChanged call does not clamp
     * a second time.
     */
    private boolean clampingInProgress = true; // 防止递归调用

    private List<GoodsSkuColor> colorList;


    private ProductFormatDialog(ProductDetailsActivity activity, GoodsDetails goodsDetails,
                                int colorIndex, int sizeIndex) {
        this.activity = activity;
        this.goodsDetails = goodsDetails;
        this.selectedColorIndex = colorIndex;
        this.selectedSizeIndex = sizeIndex;

        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_product_format, null);
        closeIcon = rootView.findViewById(R.id.img_cancel);
        productImage = rootView.findViewById(R.id.img_product);
        subtractIcon = rootView.findViewById(R.id.img_subtract);
        increaseIcon = rootView.findViewById(R.id.img_increase);
        confirmText = rootView.findViewById(R.id.txt_confirm);
        priceText = rootView.findViewById(R.id.txt_price);
        numberEdit = rootView.findViewById(R.id.edit_num);
        stockText = rootView.findViewById(R.id.txt_stock);
        weightText = rootView.findViewById(R.id.txt_weight);
        colorRecycler = rootView.findViewById(R.id.recyclerView);
        sizeRecycler = rootView.findViewById(R.id.sizeRecyclerView);
        sizeContainer = rootView.findViewById(R.id.ll_size);
        formatName1 = rootView.findViewById(R.id.txt_format_name_1);
        formatName2 = rootView.findViewById(R.id.txt_format_name_2);


        // 颜色列表配置
        colorRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        colorRecycler.addItemDecoration(new SpaceItemHorizontalDecoration(activity,
                0, 8, 0, 0, 16));
        colorAdapter = new ProductFormatAdapter(activity);
        colorRecycler.setAdapter(colorAdapter);


        // 尺寸列表配置
        sizeRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        sizeRecycler.addItemDecoration(new SpaceItemHorizontalDecoration(activity,
                0, 8, 0, 0, 16));
        sizeAdapter = new ProductSizeAdapter(activity);
        sizeRecycler.setAdapter(sizeAdapter);


        if(goodsDetails != null){
            colorList = goodsDetails.getSku_groups();
            colorAdapter.setNewData(colorList);
            // The selection is set even when the list is empty or null; selectedColor is read only
            // when the list has items, and colorIndex must then lie within it.
            colorAdapter.setSelectedPosition(selectedColorIndex);
            if (colorList != null && colorList.size() > 0) {
                selectedColor = colorList.get(selectedColorIndex);
            }
            // Fills the size list, price and stock for the starting colour and size; skipped when
            // goodsDetails is null, in which case the activity is not notified here.
            updateSelection(selectedSizeIndex);
        }
    }

    /**
     * 获取商品规格选择弹窗实例
     */
    public static ProductFormatDialog create(ProductDetailsActivity activity, GoodsDetails goodsDetails,
                                             int colorIndex, int sizeIndex) {
        return new ProductFormatDialog(activity, goodsDetails, colorIndex, sizeIndex);
    }

    private void onCloseClick(View view) {
        dialog.dismiss();
    }

    /**
     * Turns the field text into a count. A digits-only string too long for int, such as
     * 99999999999, becomes Integer.MAX_VALUE so that it compares above any stock, while other
     * unparsable text rethrows NumberFormatException.
     */
    private int parseQuantity(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            if (TextUtils.isDigitsOnly(text)) {
                return Integer.MAX_VALUE;
            }
            throw e;
        }
    }

    /**
     * “-”
     */
    private void onSubtractClick(View view) {
        // An empty field counts as 0, so minus only shows the toast; the lowest value it reaches
        // is 1, e.g. 2 becomes 1 and 1 stays 1.
        quantity = TextUtils.isEmpty(numberEdit.getText().toString()) ? 0 : parseQuantity(numberEdit.getText().toString());
        if (quantity > 1) {
            // 减少商品数量
            quantity--;
            numberEdit.setText(String.valueOf(quantity));
        } else {
            // 达到最小购买数量
            AppUtils.showToast("不能减少了哟~");
        }
        // Puts the cursor after the last digit after each click, whether or not the text changed.
        numberEdit.setSelection(numberEdit.getText().length());
    }

    /**
     * “+”
     */
    private void onIncreaseClick(View view) {
        quantity = TextUtils.isEmpty(numberEdit.getText().toString()) ? 0 : parseQuantity(numberEdit.getText().toString());
        // Empty counts as 0, so the first plus gives 1; values stop at maxStock, e.g. with
        // maxStock 3 the value 3 stays 3 with no message.
        if (quantity < maxStock) {
            // 增加商品数量
            quantity++;
            // This setText also fires afterTextChanged, which finds the value within maxStock and
            // leaves clampingInProgress true.
            numberEdit.setText(String.valueOf(quantity));
        }
        numberEdit.setSelection(numberEdit.getText().length());
    }

    /**
     * 初始化事件监听
     */
    private void bindListeners() {
        colorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 颜色选中回调
                selectedColorIndex = position;
                // A new colour resets the size to index 0, since the previous size index may not
                // exist in the new colour's list.
                selectedColor = colorAdapter.getItem(position);
                colorAdapter.setSelectedPosition(selectedColorIndex);
                colorAdapter.notifyDataSetChanged();
                updateSelection(0);
            }
        });


        sizeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A size tap keeps the current colour and passes the tapped position as the new
                // size index.
                updateSelection(position);
            }
        });

        closeIcon.setOnClickListener(this::onCloseClick);

        subtractIcon.setOnClickListener(this::onSubtractClick);

        increaseIcon.setOnClickListener(this::onIncreaseClick);

        numberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text is left alone, so the field can be cleared while typing; confirm then
                // rejects it.
                if (!TextUtils.isEmpty(numberEdit.getText().toString())) {
                    // Example: maxStock 5, user types 12, so the flag is cleared and the text
                    // becomes "5". The nested call sees 5, not above 5, and sets the flag back to
                    // true. Digits past int range count as above maxStock.
                    if (parseQuantity(numberEdit.getText().toString()) > maxStock && clampingInProgress) {
                        // 如果输入的数量超过最大库存，且没有在执行递归调用
                        clampingInProgress = false; // 标志设置为 false，表示当前正在执行裁剪
                        numberEdit.setText(String.valueOf(maxStock)); // 裁剪到最大库存
                    } else {
                        // 如果输入的数量未超过最大库存，重置标志位
                        clampingInProgress = true;
                    }
                }
            }
        });


        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: empty or zero first, then above maxStock; only text that
                // parses to a non-zero value no greater than maxStock reaches the last branch.
                if (TextUtils.isEmpty(numberEdit.getText().toString()) ||
                        parseQuantity(numberEdit.getText().toString()) == 0) {
                    AppUtils.showToast("请添加购买数量");
                } else if (parseQuantity(numberEdit.getText().toString()) > maxStock) {
                    AppUtils.showToast("库存不足");
                } else {
                    // Without a selected SKU the dialog still closes, but the listener is not
                    // called.
                    if (selectedSku != null) {
                        listener.onConfirm(dialog, selectedSku, Integer.parseInt(numberEdit.getText().toString()));
                    }
                    dialog.dismiss();
                }


            }
        });
    }




    // 当颜色/尺寸改变时调用
    private void updateSelection(int newSizeIndex) {
        // Stored first so that the size adapter and the activity callback below see the new index.
        selectedSizeIndex = newSizeIndex;   // 更新尺寸索引

        if (selectedColor != null) {
            formatName1.setText(selectedColor.getCategory_name());

            if (selectedColor.getChildren() != null && selectedColor.getChildren().size() > 0) {
                sizeContainer.setVisibility(View.VISIBLE);
                // When the colour has no children, the size row is hidden and the SKU comes from
                // the colour group itself further down.
                sizeAdapter.setSelectedPosition(selectedSizeIndex); // 设置选中状态
                sizeAdapter.setNewData(selectedColor.getChildren());
            } else {
                sizeContainer.setVisibility(View.GONE);
            }
        }

        if (selectedColor != null) {
            List<GoodsSkuSize> sizes = selectedColor.getChildren();
            if (sizes != null && sizes.size() > 0) {
                // selectedSizeIndex must lie within this colour's size list; colour taps reset it
                // to 0 for that reason.
                GoodsSkuSize size = sizes.get(selectedSizeIndex);
                if (size != null) {
                    formatName2.setText(size.getCategory_name());
                    // 显示选中的尺寸
                    String view = "已选 " + selectedColor.getName() + " " + size.getName();
                    weightText.setText(view);
                    selectedSku = size.getSku();
                    if (selectedSku != null) {
                        this.maxStock = selectedSku.getStock();
                        // Price shows "--" when the SKU has no stock, e.g. stock 0, and maxStock
                        // becomes 0, so plus cannot raise the quantity.
                        priceText.setText(selectedSku.getStock() > 0 ? selectedSku.getSell_price() : "--");
                        GlideUtils.loadImageSimple(activity,selectedSku.getImage_url(),productImage,0);
                    }

                }
            } else {
                // With no sizes, the SKU attached to the colour group itself is used.
                selectedSku = selectedColor.getSku();
                if (selectedSku != null) {
                    this.maxStock = selectedSku.getStock();
                    priceText.setText(selectedSku.getStock() > 0 ? selectedSku.getSell_price() : "--");
                    GlideUtils.loadImageSimple(activity,selectedSku.getImage_url(),productImage,0);
                    String view = "已选" + selectedColor.getName() ;
                    weightText.setText(view);
                }
            }
            // Shows maxStock even when no SKU was found, so it can be the default 100 or an
            // earlier SKU's stock.
            stockText.setText("库存" + maxStock + "件" );
        }
        // Runs on every update, even when selectedColor is null, so the activity receives the
        // latest indices.
        activity.selectColor(selectedColorIndex, selectedSizeIndex);
    }


    /**
     * 构建Dialog
     */
    public Dialog build() {
        dialog = DialogBuilder.create(activity)
                .setCancelable(true).setWidthRatio(1.0f).setCanceledOnTouchOutside(true)
                .setGravity(Gravity.BOTTOM)
                .show(rootView);
        bindListeners();
        return dialog;
    }


    /**
     * 事件监听
     */
    public interface FormatListener {
        /**
         * quantity is the parsed field value at confirm time, already checked to be non-zero and
         * not above maxStock.
         */
        void onConfirm(Dialog dialog, GoodsSku sku, int quantity);
    }

    /**
     * Must be set before confirm is tapped with a SKU selected, since confirm calls it directly.
     */
    public ProductFormatDialog setListener(FormatListener listener) {
        this.listener = listener;
        return this;
    }
}
