/*
 * Shows one protocol document fetched from the server. The caller passes a type and an id in the
 * intent; initView reads them and configures the WebView, and initData asks the presenter for the
 * protocol. showProtocol puts the first returned entry's title in the header and its HTML into the
 * WebView. Views are bound with ButterKnife in onCreate, and the back icon just finishes the
 * activity.
 */
package cn.qualator.app.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.ProtocolInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.protocol.presenter.ProtocolPresenter;
import cn.qualator.app.ui.protocol.view.ProtocolView;

import java.util.List;

public class WebProtocolActivity extends BaseActivity<ProtocolPresenter> implements ProtocolView {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.webView)
    WebView webView;

    private ProtocolInfo protocolInfo;
    private int protocolType;
    private int protocolId;

    /**
     * Both extras are read back with a default of 0, so an intent built without them requests type
     * 0 and id 0.
     */
    public static Intent createIntent(Context context, int type, int id) {
        Intent intent = new Intent(context, WebProtocolActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_protocol;
    }

    @Override
    protected ProtocolPresenter createPresenter() {
        return new ProtocolPresenter(this);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void setupWebView() {
        // Configures scripting, zoom, layout and caching for showing the HTML. DOM storage,
        // database and app cache are switched off, and WebStorage data for all origins is deleted,
        // so each visit loads afresh. Later calls override earlier ones: display zoom controls end
        // up off although they are first set on.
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
        settings.setAllowFileAccess(true);//允许webview对文件的操作
        settings.setNeedInitialFocus(true);


        // Images load automatically from API 19 up and not below it; setBlockNetworkImage(false)
        // further down allows network images.
        final int version = Build.VERSION.SDK_INT;
        //设置是否加载图片
        if (version >= 19) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }


        // Mixed content mode exists only from API 21, hence the guard; this mode lets an https
        // page load http resources.
        if (version >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.getSettings().setBlockNetworkImage(false);
        settings.setNeedInitialFocus(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptEnabled(true);
    }


    /**
     * Loads the HTML string directly with a null base URL, so relative links resolve against
     * about:blank. Null or empty content leaves the view as it was.
     */
    private void loadContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }

    /**
     * Only the first entry of a successful, non-empty list is used. A failed response, an empty
     * list or a null first entry leaves the screen unchanged and shows no message.
     */
    @Override
    public void showProtocol(BaseResponse<List<ProtocolInfo>> response) {
        if (response.isSuccess()) {
            List<ProtocolInfo> infoList = response.getData();
            if (infoList != null && infoList.size() > 0) {
                protocolInfo = infoList.get(0);
                if (protocolInfo != null) {
                    txtTitle.setText(protocolInfo.getTitle());
                    loadContent(protocolInfo.getContent());
                }
            }
        }

    }

    @Override
    public void initData() {
        super.initData();
        // Uses the type and id stored by initView, so it relies on initView having run first.
        presenter.getProtocol(protocolType, protocolId);
    }

    @Override
    public void initView() {
        super.initView();
        protocolType = getIntent().getIntExtra("type", 0);
        protocolId = getIntent().getIntExtra("id", 0);
        setupWebView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }
}
