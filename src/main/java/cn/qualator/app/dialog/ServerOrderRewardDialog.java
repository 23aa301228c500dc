/*
 * Centered notice for a paid service order. The constructor fills in the service title and price,
 * and show opens the notice through DialogBuilder. The confirm button goes to the close listener,
 * which decides when to dismiss.
 */
package cn.qualator.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.ServerOrderDetails;

/**
 * 服务订单支付成功弹窗
 */
public class ServerOrderRewardDialog {

    private final Activity activity;
    private final View rootView;
    private Dialog dialog;
    private OnCloseListener listener;

    private ServerOrderRewardDialog(Activity activity, ServerOrderDetails details) {
        this.activity = activity;
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_server_order_reward, null);
        // Null details leave the layout's default title and price; a null price leaves only the
        // price untouched.
        if (details != null) {
            ((TextView) rootView.findViewById(R.id.txt_title)).setText(details.getServerTitle());
            // The price is formatted to two decimals after a yuan sign, so 12.5 shows as "￥12.50".
            if (details.getPrice() != null) {
                ((TextView) rootView.findViewById(R.id.txt_price)).setText("￥" + String.format("%.2f", details.getPrice()));
            }
        }
    }

    public static ServerOrderRewardDialog create(Activity activity, ServerOrderDetails details) {
        return new ServerOrderRewardDialog(activity, details);
    }

    public ServerOrderRewardDialog setOnCloseListener(OnCloseListener listener) {
        this.listener = listener;
        return this;
    }

    public Dialog show() {
        // The back key closes this dialog, but a touch outside it does not.
        dialog = DialogBuilder.create(activity)
                .setCancelable(true)
                .setWidthRatio(0.8f)
                .setCanceledOnTouchOutside(false)
                .setGravity(Gravity.CENTER)
                .show(rootView);
        // The confirm tap does not dismiss; only the listener can, through the dialog it is
        // passed.
        rootView.findViewById(R.id.txt_confirm).setOnClickListener(v -> listener.onClose(dialog));
        return dialog;
    }

    public interface OnCloseListener {
        void onClose(Dialog dialog);
    }
}
