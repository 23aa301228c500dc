/*
 * Full-width bottom sheet for paying an activity order. It shows the amount passed to create and a
 * countdown text that the caller keeps updating through setCountdownText. Taps on close, WeChat
 * and Alipay all go through choose with 0, 1 and 2. When a listener is set, choose never
 * dismisses, so the listener decides whether to close. The back key or an outside touch closes the
 * sheet without calling choose at all.
 */
package cn.qualator.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.qualator.app.R;

/**
 * 活动订单支付弹窗：应付金额、支付倒计时，选择微信（1）或支付宝（2），关闭为 0
 */
public class PayDialog {

    public interface OnChoiceListener {
        void onChoice(Dialog dialog, int which);
    }

    private Activity activity;
    private View rootView;
    private Dialog dialog;
    private TextView countdownText;
    private OnChoiceListener listener;

    private PayDialog(Activity activity, String amount) {
        this.activity = activity;
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_activity_pay, null);
        ((TextView) rootView.findViewById(R.id.txt_amount)).setText(amount);
        // Bound in the constructor so setCountdownText works before show as well as after it.
        countdownText = rootView.findViewById(R.id.txt_countdown);
    }

    public static PayDialog create(Activity activity, String amount) {
        return new PayDialog(activity, amount);
    }

    public PayDialog setOnChoiceListener(OnChoiceListener listener) {
        this.listener = listener;
        return this;
    }

    public void setCountdownText(String text) {
        countdownText.setText(text);
    }

    public Dialog show() {
        dialog = DialogBuilder.create(activity).setCancelable(true).setWidthRatio(1.0f)
                .setCanceledOnTouchOutside(true).setGravity(Gravity.BOTTOM).show(rootView);
        rootView.findViewById(R.id.img_close).setOnClickListener(v -> choose(0));
        rootView.findViewById(R.id.rl_wechat).setOnClickListener(v -> choose(1));
        rootView.findViewById(R.id.rl_alipay).setOnClickListener(v -> choose(2));
        return dialog;
    }

    /**
     * Lets the caller close the sheet, for example after a payment starts. Does nothing before
     * show.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * With no listener, only close (0) dismisses. Example: with no listener, tapping WeChat (1)
     * does nothing.
     */
    private void choose(int which) {
        if (listener != null) {
            listener.onChoice(dialog, which);
        } else if (which == 0) {
            dialog.dismiss();
        }
    }
}
