/*
 * Shows a lottery web page in a centered dialog and tells the caller when it closes. show inflates
 * a WebView with JavaScript on, loads the address and opens the dialog. It registers a dismiss
 * listener that fires the optional callback, and the close icon simply dismisses.
 */
package cn.qualator.app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.qualator.app.R;

/**
 * 转盘抽奖弹窗：打开抽奖页地址；关闭后回调，页面据此刷新积分
 */
public class TurntableDialog {
    private final Activity activity;
    private final String address;
    private Callback callback;

    private TurntableDialog(Activity activity, String address) {
        this.activity = activity;
        this.address = address;
    }

    public static TurntableDialog create(Activity activity, String address) {
        return new TurntableDialog(activity, address);
    }

    public TurntableDialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public Dialog show() {
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_turntable, null);
        WebView webView = root.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(address);
        final Dialog dialog = DialogBuilder.create(activity)
                .setGravity(Gravity.CENTER)
                .setWidthRatio(0.9f)
                .setHeightRatio(0.7f)
                .show(root);
        // The callback hangs on dismissal rather than on the close icon, so it runs however the
        // dialog goes away and the caller can refresh after any exit.
        dialog.setOnDismissListener(d -> {
            if (callback != null) {
                callback.onFinish();
            }
        });
        root.findViewById(R.id.img_close).setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }

    public interface Callback {
        void onFinish();
    }
}
