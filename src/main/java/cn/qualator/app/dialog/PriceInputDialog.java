/*
 * Full-width bottom sheet with a price field for a buyer's quote. Confirm passes the trimmed text
 * to the listener and then dismisses; cancel only dismisses. The text is not checked here, so
 * empty or non-numeric input reaches the listener unchanged.
 */
package cn.qualator.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import cn.qualator.app.R;

/**
 * 买手报价：输入宠物价格
 */
public class PriceInputDialog {

    private Activity activity;
    private View view;
    private Dialog dialog;
    private OnConfirmListener listener;

    private PriceInputDialog(Activity activity) {
        this.activity = activity;
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_price_input, null);
    }

    public static PriceInputDialog create(Activity activity) {
        return new PriceInputDialog(activity);
    }

    public PriceInputDialog setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public Dialog show() {
        dialog = DialogBuilder.create(activity).setCancelable(true).setWidthRatio(1f)
                .setGravity(Gravity.BOTTOM).show(view);
        EditText price = view.findViewById(R.id.edit_price);
        view.findViewById(R.id.txt_cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.txt_confirm).setOnClickListener(v -> {
            // The listener runs before dismiss, so it sees the dialog still open. It must be set
            // before confirm is tapped, since there is no null check.
            listener.onConfirm(dialog, price.getText().toString().trim());
            dialog.dismiss();
        });
        return dialog;
    }

    public interface OnConfirmListener {
        void onConfirm(Dialog dialog, String content);
    }
}
