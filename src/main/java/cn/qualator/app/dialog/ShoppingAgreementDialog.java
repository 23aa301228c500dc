/*
 * Shows an HTML agreement in a WebView inside a round-cornered dialog and reports whether the user
 * agreed. The constructor creates the dialog at once. loadContent fills the page, showAtBottom
 * stretches the dialog across the bottom of the screen and binds the buttons, and show displays
 * it. Until showAtBottom has run, the buttons have no handlers. Cancel reports false and confirm
 * reports true, each then dismissing; the close icon dismisses without any callback.
 */
package cn.qualator.app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qualator.app.R;

import com.csdn.roundview.RoundTextView;

/**
 * <p>商城文章协议弹窗</p>
 */
public class ShoppingAgreementDialog {

    private Activity activity;
    private Dialog dialog;
    private View view;
    private TextView titleView;
    private WebView webView;
    private RoundTextView cancelButton;
    private RoundTextView confirmButton;
    private ImageView closeButton;

    /**
     * Last string given to loadContent, kept even when it is empty and therefore not loaded.
     */
    private String content;

    public ShoppingAgreementDialog(Activity activity, String title) {
        this.activity = activity;

        view = LayoutInflater.from(activity).inflate(R.layout.dialog_shopping_agreement, null);

        dialog = new Dialog(activity, R.style.custom_round_dialog);
        // The content view fills the width and wraps its height; showAtBottom later sets the
        // window itself to the screen width.
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancelButton = view.findViewById(R.id.txt_cancel);
        closeButton = view.findViewById(R.id.img_cancel);
        titleView = view.findViewById(R.id.txt_title);
        webView = view.findViewById(R.id.webView);
        confirmButton = view.findViewById(R.id.txt_confirm);

        titleView.setText(title);

        configureWebView();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void configureWebView() {
        // Several settings are set more than once and the later call wins. Display zoom controls
        // end off, zoom support ends off although built-in controls were enabled, and JavaScript
        // stays on.
        WebSettings webSettings = webView.getSettings();
        webView.requestFocusFromTouch();
        webView.setHorizontalFadingEdgeEnabled(true);
        webView.setVerticalFadingEdgeEnabled(false);

        webView.setVerticalScrollBarEnabled(false); //垂直不显示

        /* 设置支持Javascript */
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(true); // 设置显示缩放按钮
        webSettings.setDisplayZoomControls(true);

        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        // 插件支持
        webSettings.setPluginState(WebSettings.PluginState.ON);

        // 设置渲染优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // 设置是否支持多窗体
        webSettings.supportMultipleWindows();
        webSettings.setSupportMultipleWindows(true);

        // WebView访问存储设置
        WebStorage.getInstance().deleteAllData();
        // deleteAllData above clears the shared WebStorage singleton, so it affects every WebView
        // in the app, not only this one. The flags here turn off DOM storage, database and app
        // cache for this page.
        webSettings.setDomStorageEnabled(false);  // 关闭DOM存储
        webSettings.setDatabaseEnabled(false);    // 关闭数据库
        webSettings.setAppCacheEnabled(false);    // 关闭应用程序缓存
        webSettings.setAppCachePath(webView.getContext().getCacheDir().getAbsolutePath());

        webSettings.setAllowFileAccess(true); // 设置可以访问文件
        webSettings.setNeedInitialFocus(true); // 当WebView调用requestFocus时为webview设置节点
        webSettings.setSupportZoom(false); //不支持缩放

        // Images load automatically from KitKat on and are left off below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true); //简单的参数就可以很合理地加载图片 4.4以上
        } else {
            webSettings.setLoadsImagesAutomatically(false); //4.4以下
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some insecure content, such as images, as
            // the platform decides.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // File access for the WebView itself stays on, while pages loaded from file URLs may not
        // reach other files or origins.
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);

        webSettings.setDisplayZoomControls(false);
        webView.getSettings().setBlockNetworkImage(false);

        webSettings.setNeedInitialFocus(true);
        webSettings.setDefaultTextEncodingName("UTF-8"); //设置编码格式

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        webSettings.setJavaScriptEnabled(true); // 支持js脚本
    }

    /**
     * The listener is captured by the cancel and confirm handlers and must be non-null for those
     * taps.
     */
    private void bindListeners(AgreementListener listener) {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAgreementChoice(dialog, false);
                dialog.dismiss();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAgreementChoice(dialog, true);
                dialog.dismiss();
            }
        });

    }

    public interface AgreementListener {
        void onAgreementChoice(Dialog dialog, boolean isAgree);
    }

    /**
     * Null or empty content is stored but not loaded, leaving any earlier page in place. Content
     * is loaded as UTF-8 HTML with no base URL, so relative links have nothing to resolve against.
     */
    public void loadContent(String content) {
        this.content = content;
        if (!TextUtils.isEmpty(content)) {
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }

    /**
     * 展示文章内容
     */
    public void show() {
        dialog.show();
    }

    /**
     * 底部框架弹出
     */
    public void showAtBottom(AgreementListener listener) {
        // This is the only place the buttons get their handlers, so it must be called before taps
        // are expected. It changes layout only and does not show the dialog.
        Window window = dialog.getWindow();

        // 2、设置弹出方向
        WindowManager wm = activity.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);  // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = window.getAttributes();

        //3、设置dialog的宽度为充满全屏
        lp.width = dm.widthPixels;//设置宽度
        lp.gravity = Gravity.BOTTOM;
        // The attributes object is the window's own, edited in place; this call pushes the change
        // to a window that is already showing.
        dialog.onWindowAttributesChanged(lp);

        bindListeners(listener);
    }


}
