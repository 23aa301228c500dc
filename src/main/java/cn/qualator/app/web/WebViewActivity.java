/*
 * Opens a web page given by URL in a WebView that is created in code and added to a container.
 * setupWebView configures the view, exposes the "android" JavaScript bridge only for the app's own
 * pages, and starts loading. initListener installs a client that sets the title and drops the
 * bridge when navigation leaves those pages. Back walks the WebView history first, then finishes,
 * starting MainActivity if it is not running. onResume calls the page's refresh() once a page has
 * loaded, and onDestroy tears the WebView down.
 */
package cn.qualator.app.web;

import app.net.api.ApiClient;
import app.util.BitmapSaver;
import app.util.AppUtils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.listener.UploadListener;
import cn.qualator.app.listener.PermissionRequester;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.webview.presenter.WebViewPresenter;
import cn.qualator.app.ui.webview.view.WebViewView;

import java.util.Arrays;
import java.util.List;

public class WebViewActivity extends BaseActivity<WebViewPresenter> implements PermissionRequester
        , WebViewView {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.web_container)
    FrameLayout webContainer;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    private WebView webView;

    private String url;
    /**
     * Stays 0 when the page was not opened as an advertisement; onAdvertiseClick reports clicks
     * only for positive ids.
     */
    private int advertiseId;
    /**
     * Set once the first page finishes and never reset; until then onResume does not call into the
     * page.
     */
    private boolean pageLoaded = false;

    /**
     * 应用自己的网页所在的主机：接口主机（api.base.url）之外，应用自己的分享页、帮助页和活动页
     */
    private static final List<String> APP_HOSTS = Arrays.asList("app.example", "help.example", "d.mall.example");

    /**
     * 是否应用自己的 http(s) 网页；别的网址不在应用内当作自己的网页打开，也拿不到 android 接口
     */
    public static boolean isAppPage(String url) {
        // A null url is parsed as an empty string, which has no host, so the result is false. Only
        // http and https count, and the host must equal one of the listed hosts or the API base
        // URL's host exactly. The comparison is case-sensitive and does not match subdomains.
        Uri uri = Uri.parse(url == null ? "" : url);
        String host = uri.getHost();
        if (host == null || !("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()))) {
            return false;
        }
        return APP_HOSTS.contains(host) || host.equals(Uri.parse(ApiClient.baseUrl()).getHost());
    }

    public static Intent createUrlIntent(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        return intent;
    }

    /**
     * Same as createUrlIntent, plus the advertise id used for click reporting.
     */
    public static Intent createAdvertiseIntent(Context context, String url , int advertiseId){
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("advertiseId", advertiseId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected WebViewPresenter createPresenter() {
        return new WebViewPresenter(this);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void setupWebView() {
        // Same settings pattern as the protocol screen, except that file access is blocked,
        // including from file URLs, and mixed content uses compatibility mode.
        final WebSettings settings = webView.getSettings();

        webView.requestFocusFromTouch();
        webView.setHorizontalFadingEdgeEnabled(true);
        webView.setVerticalFadingEdgeEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        //是否使用内置的缩放机制
        settings.setBuiltInZoomControls(true);
        //是否显示缩放工具
        settings.setDisplayZoomControls(true);

        //设置网页加载的方式。
        settings.setLoadWithOverviewMode(true);

        //设置是否允许web页面使用插件
        settings.setPluginState(WebSettings.PluginState.ON);

        //设置渲染的优先级
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);


        // 适应屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //支持缩放
        settings.setSupportZoom(true);
        //不显示webview缩放按钮
        settings.setDisplayZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.supportMultipleWindows();//多窗口
        settings.setSupportMultipleWindows(true);
        WebStorage.getInstance().deleteAllData();
        settings.setDomStorageEnabled(false);// 不设置localstorage

        settings.setDatabaseEnabled(false);
        settings.setAppCacheEnabled(false);
        settings.setAppCachePath(webView.getContext().getCacheDir().getAbsolutePath());
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(false);//不允许webview对文件的操作
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setNeedInitialFocus(true);


        final int version = Build.VERSION.SDK_INT;
        //设置是否加载图片
        if (version >= 19) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }


        if (version >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setBlockNetworkImage(false);
        settings.setNeedInitialFocus(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptEnabled(true);
        // Checked only against the starting url and registered before loadUrl, so the first page
        // can see the bridge; later navigation is handled in shouldOverrideUrlLoading.
        if (isAppPage(url)) {   //只有应用自己的网页可调用 android 接口
            webView.addJavascriptInterface(new JavascriptBridge(this, this), "android");
        }
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * Asks for the storage permission through the requester and saves the bitmap only in
     * onUploadStart; the other two callbacks do nothing.
     */
    public void requestSaveBitmap(final Bitmap bitmap) {
        requestPermissions(storagePermissions, new UploadListener() {
            @Override
            public void onUploadStart() {
                saveBitmap(bitmap);
            }

            @Override
            public void onUploadCancel() {

            }

            @Override
            public void onUploadFiles(String []permission) {

            }
        });
    }


    /**
     * Instance initialisers run at construction, so this is set before requestSaveBitmap can use
     * it, even though it appears below it.
     */
    private String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * A false result and any exception both end in the same failure toast; the exception is only
     * printed.
     */
    private void saveBitmap(Bitmap bitmap) {
        try {
            if (BitmapSaver.saveBitmap(this, bitmap)) {
                AppUtils.showToast("保存成功");
            } else {
                AppUtils.showToast("保存失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast("保存失败");
        }
    }

    @Override
    public void onLoadComplete() {

    }

    /**
     * pos and total are ignored; each call reports one click, but only when an advertise id was
     * passed in.
     */
    @Override
    public void onAdvertiseClick(int pos, int total) {
        if(advertiseId > 0) {
            presenter.clickAdvertise(advertiseId);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pageLoaded = true;
                // A missing title, or one starting with "http" (treated as a URL rather than a
                // page title), clears the header text.
                if (!TextUtils.isEmpty(view.getTitle()) && !view.getTitle().startsWith("http")) {
                    txtTitle.setText(view.getTitle());
                } else {
                    txtTitle.setText("");
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Once navigation heads outside the app's pages, the bridge is removed; it is not
                // added back if the user later returns to an app page.
                if (!isAppPage(url)) {   //转到别的网站后，本页不再带 android 接口
                    view.removeJavascriptInterface("android");
                }
                // Below Android O the client loads the URL itself and returns true; from O on it
                // returns false and lets the WebView load it. Either way the page stays in this
                // WebView.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        url = getIntent().getStringExtra("url");
        advertiseId = getIntent().getIntExtra("advertiseId", 0);
        // Created with the activity as context and added to the container, so onDestroy can detach
        // and destroy it.
        WebView mWebView = new WebView(WebViewActivity.this);
        webView = mWebView;
        webContainer.addView(mWebView);
        setupWebView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.img_back)
    public void onClick() {
        // Steps back through the page history first. With no history it finishes, starting
        // MainActivity with 0 first if no instance exists, so the user does not leave the app.
        if (webView.canGoBack()) {
            webView.goBack();
        }else {
            if (!BaseActivity.isActivityExist("ui.MainActivity")) {
                MainActivity.start(WebViewActivity.this, 0);
            }
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //改写物理按键——返回的逻辑
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed while the WebView has history. Otherwise it may start
            // MainActivity, then falls through to the default back handling, which closes the
            // activity.
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                if (!BaseActivity.isActivityExist("ui.MainActivity")) {
                    MainActivity.start(WebViewActivity.this, 0);
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Removed from its parent before destroy, and the field is nulled so later lifecycle calls
        // skip it.
        if (webView != null) {
            webContainer.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calls the page's global refresh function each time the screen returns to the foreground,
        // but only after some page has finished loading.
        if (webView != null && pageLoaded) {
            webView.evaluateJavascript("javascript:refresh()", null);
        }
    }
}
