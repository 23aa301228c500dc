/*
 * Shows a dialog that confirms an activity sign-up. The constructor fills in the activity name,
 * start time, address and order number from the ActivityOrder. The confirm button, the back key
 * and a touch outside all close it. Each of these ends in dismiss, so the listener from
 * setOnDismissListener runs on every close. No gravity is set, so placement is left to
 * DialogBuilder's default.
 */
package cn.qualator.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.ActivityOrder;

/**
 * 活动报名成功弹窗：活动名称、时间、地点与订单号
 */
public class OrderSuccessDialog {

    private Activity activity;
    private View rootView;
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * order must be non-null, since its getters are called directly while the view is filled.
     */
    private OrderSuccessDialog(Activity activity, ActivityOrder order) {
        this.activity = activity;
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_activity_order_success, null);
        ((TextView) rootView.findViewById(R.id.txt_name)).setText(order.getActivityName());
        ((TextView) rootView.findViewById(R.id.txt_time)).setText(order.getActivityStartTime());
        ((TextView) rootView.findViewById(R.id.txt_address)).setText(order.getActivityAddress());
        ((TextView) rootView.findViewById(R.id.txt_order_no)).setText(order.getOrderNo());
    }

    public static OrderSuccessDialog create(Activity activity, ActivityOrder order) {
        return new OrderSuccessDialog(activity, order);
    }

    public OrderSuccessDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    public Dialog show() {
        Dialog dialog = DialogBuilder.create(activity).setCancelable(true).setCanceledOnTouchOutside(true).show(rootView);
        // Set right after show and before the user can act, so no dismissal is missed. A null
        // listener simply means nothing runs on close.
        dialog.setOnDismissListener(dismissListener);
        rootView.findViewById(R.id.txt_confirm).setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }
}
