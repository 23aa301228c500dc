/*
 * WebView that applies one fixed set of WebSettings as soon as it is built: the one-argument
 * constructor chains to the two-argument one, and the two- and three-argument constructors both
 * call configureWebView. It turns on JavaScript, DOM storage and database storage, sets UTF-8 as
 * the default text encoding, and allows file and content access while keeping scripts in file URLs
 * from reading other files or other origins. It finishes by installing a plain WebChromeClient.
 */
package cn.qualator.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class MapWebView extends WebView {

    public MapWebView(Context context) {
        this(context, null);
    }

    public MapWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureWebView(context, attrs);
    }

    public MapWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configureWebView(context, attrs);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView(Context context, AttributeSet attrs) {
        // 允许webView运行JavaScript
        WebSettings settings = this.getSettings();
        // 设置支持脚本交互
        settings.setJavaScriptEnabled(true);
        // 开启 DOM storage API 功能
        settings.setDomStorageEnabled(true);

        // Each SDK_INT check keeps a call away from API levels that lack that setting or static
        // method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {    // 5.0+
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setDefaultTextEncodingName("utf-8");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {    // 4.4+
            WebView.setWebContentsDebuggingEnabled(true);
        }

        //跨域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        settings.setAllowFileAccess(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(false);
        }
        settings.setAllowContentAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        setWebChromeClient(new WebChromeClient());
    }
}
