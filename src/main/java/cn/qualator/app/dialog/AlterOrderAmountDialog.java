/*
 * Shows a bottom sheet for changing an order's total and freight, prefilled from the given order,
 * and hands the typed text to the listener on confirm. The constructor builds and fills the views,
 * and create only wraps it. show() opens the dialog and only then binds the buttons, because their
 * handlers dismiss the dialog field that show() sets. setListener must be called before confirm is
 * tapped, because the confirm handler calls the listener without a null check.
 */
package cn.qualator.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.OrderDetails;
import cn.qualator.app.widget.DecimalInputFilter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class AlterOrderAmountDialog {

    private Context context;
    private View view;
    private Dialog dialog;

    private TextView cancelView;
    private TextView confirmView;

    private TextView priceText;

    private EditText priceEdit;

    private LinearLayout freightLayout;
    private EditText freightEdit;

    private OnPriceConfirmListener listener;

    private OrderDetails order;

    /**
     * Fixed English symbols keep '.' as the decimal separator whatever the device locale, so the
     * prefilled text stays readable by Double.parseDouble. The pattern forces two fraction digits
     * and at least one integer digit, e.g. 12.5 gives "12.50" and 0.3 gives "0.30".
     */
    private DecimalFormat priceFormat = new DecimalFormat("########0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    private AlterOrderAmountDialog(Context context, OrderDetails order) {
        this.context = context;
        this.order = order;

        view = LayoutInflater.from(context).inflate(R.layout.dialog_alter_order_amount, null);

        cancelView = view.findViewById(R.id.txt_cancel);
        confirmView = view.findViewById(R.id.txt_confirm);
        priceText = view.findViewById(R.id.txt_price);
        priceEdit = view.findViewById(R.id.edit_price);
        freightLayout = view.findViewById(R.id.ll_freight);
        freightEdit = view.findViewById(R.id.edit_freight);

        priceEdit.setFilters(new InputFilter[]{new DecimalInputFilter(2, Integer.MAX_VALUE)});
        freightEdit.setFilters(new InputFilter[]{new DecimalInputFilter(2, Integer.MAX_VALUE)});

        // With a null order the fields stay empty and the freight row keeps whatever visibility
        // the layout gives it.
        if (order != null) {
            int method = order.getShipping_method();
            // Shipping method 2 hides the freight row, but its edit is still filled below and its
            // text is still passed to the listener on confirm.
            if (method == 2) {
                freightLayout.setVisibility(View.GONE);
            } else {
                freightLayout.setVisibility(View.VISIBLE);
            }
            priceText.setText("原价：￥" + priceFormat.format(order.getAmount()));
            priceEdit.setText(priceFormat.format(order.getAmount()));
            freightEdit.setText(priceFormat.format(order.getShipping_price()));
        }
    }

    public static AlterOrderAmountDialog create(Context context, OrderDetails order) {
        return new AlterOrderAmountDialog(context, order);
    }

    private void bindListeners() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects empty input and any value that parses to zero or less, e.g. "0.00", and
                // leaves the dialog open. Freight is not checked at all.
                if (TextUtils.isEmpty(priceEdit.getText().toString()) || Double.parseDouble(priceEdit.getText().toString()) <= 0) {
                    AppUtils.showToast("请输入大于0的价格");
                    return;
                }
                // Both values go to the listener as raw text, not as numbers.
                listener.onPriceConfirmed(dialog, priceEdit.getText().toString(), freightEdit.getText().toString());
                dialog.dismiss();
            }
        });
    }

    public Dialog show() {
        dialog = DialogBuilder.create(context)
                .setCancelable(true)
                .setWidthRatio(1)
                .setCanceledOnTouchOutside(true)
                .setGravity(Gravity.BOTTOM)
                .show(view);

        bindListeners();

        return dialog;
    }

    public AlterOrderAmountDialog setListener(OnPriceConfirmListener l) {
        this.listener = l;
        return this;
    }

    public interface OnPriceConfirmListener {
        void onPriceConfirmed(Dialog dialog, String price, String freight);
    }
}
