/*
 * Bottom sheet for editing an order remark. The constructor inflates the layout and pre-fills the
 * edit box; show opens it full width and wires cancel and confirm. Confirm hands the trimmed text
 * to the listener and then dismisses.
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
 * 代购宠物订单的用户备注，带着当前备注打开
 */
public class RemarkInputDialog {

    private Activity activity;
    private View view;
    private Dialog dialog;
    private OnConfirmListener listener;

    private RemarkInputDialog(Activity activity, String remark) {
        this.activity = activity;
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_remark_input, null);
        ((EditText) view.findViewById(R.id.edit_remark)).setText(remark);
    }

    public static RemarkInputDialog create(Activity activity, String remark) {
        return new RemarkInputDialog(activity, remark);
    }

    public RemarkInputDialog setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public Dialog show() {
        // A listener must be set before confirm is tapped, because the confirm handler calls it
        // without a null check.
        dialog = DialogBuilder.create(activity).setCancelable(true).setWidthRatio(1f)
                .setGravity(Gravity.BOTTOM).show(view);
        EditText remark = view.findViewById(R.id.edit_remark);
        view.findViewById(R.id.txt_cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.txt_confirm).setOnClickListener(v -> {
            // The text is trimmed, so "  hi " arrives as "hi" and all-blank input arrives as an
            // empty string. The listener gets the dialog while it is still showing.
            listener.onConfirm(dialog, remark.getText().toString().trim());
            dialog.dismiss();
        });
        return dialog;
    }

    public interface OnConfirmListener {
        void onConfirm(Dialog dialog, String remark);
    }
}
