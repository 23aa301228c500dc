/*
 * Shows a list of delivery methods in which one type at a time is selected. For the selected row,
 * the user can enter a freight amount, or, for type 1, choose between free shipping and a charged
 * amount. The choice lives in selectedType and freightText plus the static freeShippingSelected
 * flag. Tapping a row's select icon changes the type, clears the amount and the flag, and redraws
 * every row through convert. Callers read the result with getSelectedType and getFreightText, and
 * can restore an earlier choice with setSelectedState.
 */
package cn.qualator.app.ui.publish.adapter;

import app.util.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Delivery;
import cn.qualator.app.widget.DecimalInputFilter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundTextView;

public class DeliveryAdapter extends BaseQuickAdapter<Delivery, BaseViewHolder> {
    private Context context;
    /**
     * Type of the checked row. If no item has type 0, the initial value leaves every row
     * unchecked.
     */
    private int selectedType = 0;
    /**
     * Amount shared by all rows: convert writes it into every row's edit box, and the watcher of
     * whichever box changes writes it back.
     */
    private String freightText = "";
    /**
     * Built once and set on every bound freight box, instead of allocating a filter array on each
     * bind.
     */
    private final InputFilter[] inputFilters;
    /**
     * Static, so the free-shipping choice is shared by all adapter instances and outlives any one
     * of them; it is reset to false whenever the selected type changes.
     */
    public static boolean freeShippingSelected;

    public DeliveryAdapter(Context context) {
        super(R.layout.item_delivery, null);
        this.context = context;
        inputFilters = new InputFilter[]{
                new DecimalInputFilter(2, 2147483647.00)
        };
    }

    /**
     * Taps on the already selected type are ignored. Otherwise it switches the type, clears free
     * shipping and the typed amount, hides the keyboard and rebinds every row, so the old row
     * unchecks and the new one shows its inputs. The cast throws if the context is not an
     * Activity.
     */
    private void onSelectType(Delivery delivery, View view) {
        if (delivery.getType() != this.selectedType) {
            this.selectedType = delivery.getType();
            freeShippingSelected = false;
            AppUtils.hideKeyboard((Activity) context);
            freightText = "";
            notifyDataSetChanged();
        }
    }

    /**
     * The two option handlers only set the shared flag and restyle the views captured at bind
     * time; they do not rebind the list.
     */
    private void onFreeShippingClick(LinearLayout llFreight, RoundTextView txtFreeShipping, RoundTextView txtNoPostage, View view) {
        freeShippingSelected = true;
        updateOptionStyles(llFreight, txtFreeShipping, txtNoPostage);
    }

    private void onNoPostageClick(LinearLayout llFreight, RoundTextView txtFreeShipping, RoundTextView txtNoPostage, View view) {
        freeShippingSelected = false;
        updateOptionStyles(llFreight, txtFreeShipping, txtNoPostage);
    }

    /**
     * Styles the two buttons as a toggle: the chosen one is filled with the accent colour and
     * white text, the other is white with grey border and text. Choosing free shipping also hides
     * the freight input row, since no amount is needed; the charged option shows it.
     */
    private void updateOptionStyles(LinearLayout llFreight, RoundTextView txtFreeShipping, RoundTextView txtNoPostage) {
        if (freeShippingSelected) {
            llFreight.setVisibility(View.GONE);
            txtFreeShipping.setBackgroundColor(ContextCompat.getColor(context, R.color.color_88A3CC));
            txtFreeShipping.setStrokeColor(ContextCompat.getColor(context, R.color.color_88A3CC));
            txtFreeShipping.setTextColor(ContextCompat.getColor(context, R.color.white));
            txtNoPostage.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            txtNoPostage.setStrokeColor(ContextCompat.getColor(context, R.color.color_9A9A9A));
            txtNoPostage.setTextColor(ContextCompat.getColor(context, R.color.color_9A9A9A));
        } else {
            llFreight.setVisibility(View.VISIBLE);
            txtFreeShipping.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            txtFreeShipping.setStrokeColor(ContextCompat.getColor(context, R.color.color_9A9A9A));
            txtFreeShipping.setTextColor(ContextCompat.getColor(context, R.color.color_9A9A9A));
            txtNoPostage.setBackgroundColor(ContextCompat.getColor(context, R.color.color_88A3CC));
            txtNoPostage.setStrokeColor(ContextCompat.getColor(context, R.color.color_88A3CC));
            txtNoPostage.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Delivery item) {
        helper.setText(R.id.txt_style, item.getDeliveryName());

        // Types 1 to 5 each get their own icon; any other type keeps whatever image the recycled
        // view last showed.
        if (item.getType() == 1) {
            helper.setImageResource(R.id.img_style, R.drawable.icon_express);
        } else if (item.getType() == 2) {
            helper.setImageResource(R.id.img_style, R.drawable.icon_airfreight);
        } else if (item.getType() == 3) {
            helper.setImageResource(R.id.img_style, R.drawable.icon_trucking);
        } else if (item.getType() == 4) {
            helper.setImageResource(R.id.img_style, R.drawable.icon_hitchhiking);
        } else if (item.getType() == 5) {
            helper.setImageResource(R.id.img_style, R.drawable.icon_free_shipping);

        }

        // Views
        RelativeLayout rlExpressOptions = helper.getView(R.id.rl_express_options);
        LinearLayout llFreight = helper.getView(R.id.ll_freight);
        ImageView imgSelect = helper.getView(R.id.img_select);
        RoundTextView txtFreeShipping = helper.getView(R.id.txt_free_shipping);
        RoundTextView txtNoPostage = helper.getView(R.id.txt_no_postage);
        EditText editFreight = helper.getView(R.id.edit_freight);
        // Set again on every bind because the box may come from a recycled row.
        editFreight.setFilters(inputFilters);

        // Selection logic
        imgSelect.setOnClickListener(view -> onSelectType(item, view));

        // The watcher from the previous bind is still attached at this point, so this setText
        // makes it write the same, trimmed, value back into freightText.
        editFreight.setText(this.freightText);

        // With selectedType 1, the express options appear and the toggle styling is restored from
        // the shared flag. Types 2, 3 and 4 hide those options and always show the freight box,
        // with a different hint label. A selected type 5 row only gets the check mark here.
        if (this.selectedType == item.getType()) {
            imgSelect.setImageResource(R.drawable.icon_hook);
            if (this.selectedType == 1) {
                rlExpressOptions.setVisibility(View.VISIBLE);
                helper.setText(R.id.txt_freight_hint, "邮费");
                updateOptionStyles(llFreight, txtFreeShipping, txtNoPostage);
            } else if (this.selectedType == 2 || this.selectedType == 3 || this.selectedType == 4) {
                rlExpressOptions.setVisibility(View.GONE);
                llFreight.setVisibility(View.VISIBLE);
                helper.setText(R.id.txt_freight_hint, "运费");
            }
        } else {
            // Unselected rows collapse both the express options and the freight box.
            imgSelect.setImageResource(R.drawable.icon_unhook);
            rlExpressOptions.setVisibility(View.GONE);
            llFreight.setVisibility(View.GONE);
        }

        txtFreeShipping.setOnClickListener(view -> onFreeShippingClick(llFreight, txtFreeShipping, txtNoPostage, view));
        txtNoPostage.setOnClickListener(view -> onNoPostageClick(llFreight, txtFreeShipping, txtNoPostage, view));

        // The previous watcher is kept in the view's tag under the edit box id so it can be
        // removed here. Without this, a recycled box would collect watchers, and old ones would
        // keep writing into freightText.
        Object oldWatcher = editFreight.getTag(R.id.edit_freight);
        if (oldWatcher instanceof TextWatcher) {
            editFreight.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher freightWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the box itself and trims it, so every edit in the visible box updates the
                // shared amount.
                freightText = editFreight.getText().toString().trim();
            }
        };
        editFreight.addTextChangedListener(freightWatcher);
        editFreight.setTag(R.id.edit_freight, freightWatcher);
    }

    public int getSelectedType() {
        return selectedType;
    }

    public String getFreightText() {
        return freightText;
    }


    /**
     * Only stores the values; convert applies them on the next bind, so this is called before the
     * data is shown or followed by a refresh. The free-shipping flag is left unchanged.
     */
    public void setSelectedState(int type, String freightText) {
        this.selectedType = type;
        this.freightText = freightText;
    }
}
