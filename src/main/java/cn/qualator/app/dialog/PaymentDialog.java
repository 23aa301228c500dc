/*
 * Shows a bottom payment-method picker with Alipay and WeChat options, keeps the choice in payType
 * and reports it through PaymentListener. Callers chain create, setListener and build. build shows
 * the dialog first and only then binds the click handlers, because every handler uses the dialog
 * field. Confirm checks that the chosen app is installed before calling the listener and
 * dismissing. If the app is missing, a toast is shown and the sheet stays open.
 */
package cn.qualator.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppInstallChecker;
import app.util.AppUtils;

import cn.qualator.app.R;

/**
 * 支付方式选择弹窗
 */
public class PaymentDialog {

    private Context context;
    private View rootView;
    private Dialog dialog;
    private TextView cancelText;
    private TextView confirmText;
    private ImageView alipayIcon, wechatIcon;
    private PaymentListener listener;
    /**
     * 0 means nothing chosen, 1 Alipay, 2 WeChat; the constructor moves it to 1, so Alipay starts
     * selected.
     */
    private int payType = 0;

    private PaymentDialog(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_payment, null);
        cancelText = rootView.findViewById(R.id.txt_cancel);
        confirmText = rootView.findViewById(R.id.txt_confirm);
        alipayIcon = rootView.findViewById(R.id.img_alipay);
        wechatIcon = rootView.findViewById(R.id.img_wechat);

        alipayIcon.setImageResource(R.drawable.icon_check);
        wechatIcon.setImageResource(R.drawable.icon_uncheck);
        payType = 1;

    }

    /**
     * 获取弹框实例
     */
    public static PaymentDialog create(Context context) {
        return new PaymentDialog(context);
    }

    private void bindListeners() {
        // Cancel reports type 0 and does not dismiss here, so closing is left to the listener.
        cancelText.setOnClickListener(v -> listener.onSelect(dialog, 0));

        confirmText.setOnClickListener(v -> {
            if (payType > 0) {
                // If the chosen app is not installed, the toast is shown and the early return
                // keeps the dialog open without notifying the listener.
                if (payType == 1){
                    //支付宝
                    if (!AppInstallChecker.isAlipayInstalled(context) ) {
                        String alipay = "您未安装支付宝，请安装支付宝" ;
                        AppUtils.showToast(alipay);
                        return ;
                    }
                }else if(payType == 2){
                    if (!AppInstallChecker.isWechatInstalled(context)) {
                        String wechat = "您未安装最新版本微信，不支持微信支付，请安装或升级微信版本";
                        AppUtils.showToast(wechat);
                        return;
                    }
                }
                // The listener receives the dialog while it is still showing; dismissal follows.
                listener.onSelect(dialog, payType);
                dialog.dismiss();
            } else {
                // Reached only when payType is not positive; after construction the code here only
                // ever sets it to 1 or 2.
                AppUtils.showToast("请选择支付方式");
            }
        });

        alipayIcon.setOnClickListener(v -> {
            // Tapping the icon that is already chosen changes nothing; otherwise the two icons
            // swap check states, so exactly one shows checked.
            if (payType != 1) {
                alipayIcon.setImageResource(R.drawable.icon_check);
                wechatIcon.setImageResource(R.drawable.icon_uncheck);
                payType = 1;
            }
        });

        wechatIcon.setOnClickListener(v -> {
            if (payType != 2) {
                alipayIcon.setImageResource(R.drawable.icon_uncheck);
                wechatIcon.setImageResource(R.drawable.icon_check);
                payType = 2;
            }
        });
    }

    /**
     * 构建Dialog
     */
    public Dialog build() {
        dialog = DialogBuilder.create(context)
                .setCancelable(true).setWidthRatio(1.0f).setCanceledOnTouchOutside(true)
                .setGravity(Gravity.BOTTOM)
                .show(rootView);
        bindListeners();
        return dialog;
    }


    /**
     * 事件监听
     */
    public interface PaymentListener {
        void onSelect(Dialog dialog, int type);
    }

    /**
     * Must be set before any cancel or confirm tap, since both call the listener directly; returns
     * this for chaining.
     */
    public PaymentDialog setListener(PaymentListener listener) {
        this.listener = listener;
        return this;
    }
}
