/*
 * Shows a centered privacy notice, with width ratio 0.8 and height ratio 0.7, that renders an HTML
 * string in a WebView. The constructor inflates the layout and configures the WebView. build then
 * shows the dialog, consumes every key event, binds the buttons and only after that loads the
 * HTML. Confirm calls PrivacyListener and dismisses, while cancel finishes the hosting Activity
 * instead.
 */
package cn.qualator.app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.TextView;

import cn.qualator.app.R;

/**
 *  权限申明弹窗
 */
public class PrivacyDialog {

    private Context context;
    private View rootView;
    private Dialog dialog;
    private TextView cancelText;
    private String content;
    private TextView confirmText;
    private WebView webView;

    private PrivacyListener listener;

    private PrivacyDialog(Context context,String privacy) {
        this.context = context;
        // content holds raw HTML, not a URL; it is kept until build passes it to loadHtml.
        this.content = privacy;
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_privacy, null);
        confirmText = rootView.findViewById(R.id.txt_confirm);
        cancelText = rootView.findViewById(R.id.txt_cancel);
        webView = rootView.findViewById(R.id.webView);
        setupWebView();
    }

    /**
     * 获取弹框示例
     */
    public static PrivacyDialog create(Context context, String content) {
        return new PrivacyDialog(context,content);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void setupWebView() {
        //webview上的设置
        android.webkit.WebSettings settings = webView.getSettings();
        webView.requestFocusFromTouch();
        webView.setHorizontalFadingEdgeEnabled(true);
        webView.setVerticalFadingEdgeEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        //支持javascript
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        //设置可以支持缩放
        settings.setBuiltInZoomControls(true);
        // Zoom controls are switched off again further down, and that later
        // setDisplayZoomControls(false) is the value that takes effect.
        settings.setDisplayZoomControls(true);
        //扩大比例的缩放
        settings.setLoadWithOverviewMode(true);
        //设置插件
        settings.setPluginState(android.webkit.WebSettings.PluginState.ON);
        //提高渲染的优先级
        settings.setRenderPriority(android.webkit.WebSettings.RenderPriority.HIGH);
        //自适应屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        //取消缩放按钮
        settings.setDisplayZoomControls(false);
        settings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.supportMultipleWindows();
        settings.setSupportMultipleWindows(true);
        //清除缓存
        WebStorage.getInstance().deleteAllData();
        //关闭webview中缓存
        webView.getSettings().setDomStorageEnabled(false);
        // WebStorage.deleteAllData just above clears Web Storage for all origins used by the app's
        // WebViews, not only this one; with DOM storage and databases off here, the notice keeps
        // no page data.
        settings.setDatabaseEnabled(false);
        webView.getSettings().setAppCacheEnabled(false);
        settings.setAppCachePath(webView.getContext().getCacheDir().getAbsolutePath());
        //取消缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setNeedInitialFocus(true);
        //设置是否允许webview自动加载图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //4.4版本及以上
            settings.setLoadsImagesAutomatically(true);
        } else {
            //4.4版本以下
            settings.setLoadsImagesAutomatically(false);
        }
        //5.0版本以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This setter exists only from API 21, hence the version check; older devices keep the
            // platform default.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //设置是否允许webview加载图片
        webView.getSettings().setBlockNetworkImage(false);
        settings.setNeedInitialFocus(true);

        // Matches the utf-8 encoding passed to loadDataWithBaseURL in loadHtml.
        settings.setDefaultTextEncodingName("UTF-8");
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        settings.setJavaScriptEnabled(true);
    }



    private void onConfirmClick(View view) {
        listener.onConfirm(dialog);
        dialog.dismiss();
    }

    /**
     * Requires the context given to create to be an Activity; the cast throws otherwise.
     */
    private void onCancelClick(View view) {
        //取消退出应用程序
        ((Activity) context).finish();
    }

    private void loadHtml(String html){
        // Null or empty content is skipped, leaving the WebView blank.
        if (!TextUtils.isEmpty(html)) {
            // With a null base URL the page loads as about:blank, so relative links and resources
            // in the HTML do not resolve.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    private void bindListeners() {
        confirmText.setOnClickListener(this::onConfirmClick);
        cancelText.setOnClickListener(this::onCancelClick);
    }

    /**
     * 构建Dialog
     */
    public Dialog build(){
        dialog = DialogBuilder.create(context)
                .setCancelable(true).setWidthRatio(0.8f).setHeightRatio(0.7f).setCanceledOnTouchOutside(false)
                .setGravity(Gravity.CENTER)
                .show(rootView);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Returning true consumes every key, including Back, so despite
                // setCancelable(true) the user can leave only through confirm or cancel.
                return true;
            }
        });
        bindListeners();
        loadHtml(content);
        return dialog;
    }


    /**
     * 事件监听
     */
    public interface PrivacyListener {
        /**
         * Called only from confirm; cancel finishes the Activity without calling the listener.
         */
        void onConfirm(Dialog dialog);
    }

    public PrivacyDialog setListener(PrivacyListener listener) {
        this.listener = listener;
        return this;
    }
}
