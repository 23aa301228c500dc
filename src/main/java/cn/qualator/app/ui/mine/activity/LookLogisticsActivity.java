/*
 * Shows an order's shipment tracking screen: a WebView that loads a tracking page, next to a
 * bottom sheet that lists LogisticsInfo entries. Callers build the launch Intent with newIntent or
 * newIntentWithGoods. initView reads those extras back under the same keys, creates the WebView,
 * and fills the goods card and the list. initListener then wires up the sheet and the WebView
 * callbacks. The sheet can be dragged only while its list is scrolled to the very top, and
 * onDestroy detaches and destroys the WebView that initView created.
 */
package cn.qualator.app.ui.mine.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.StatusBarUtil;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.LogisticsInfo;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mine.adapter.LookLogisticsAdapter;
import cn.qualator.app.utils.glide.GlideUtils;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundRelativeLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.Serializable;
import java.util.List;

/**
 * 订单物流查询
 */
public class LookLogisticsActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.web_container)
    FrameLayout webContainer;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_goods_express)
    RoundRelativeLayout rlGoodsExpress;
    @BindView(R.id.img_goods)
    RoundImageView imgGoods;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_express_number)
    TextView txtExpressNumber;
    @BindView(R.id.bottom_sheet)
    LinearLayout bottomSheet;
    /**
     * Tracking entries from the "lookLogistics" extra, handed to the adapter as they are; null
     * when the extra was never put.
     */
    private List<LogisticsInfo> logisticsList;
    /**
     * Built in code in initView rather than taken from the layout, added to webContainer, and
     * released in onDestroy; null after that.
     */
    private WebView webView;
    private String webUrl;
    private LookLogisticsAdapter logisticsAdapter;
    private BottomSheetBehavior bottomSheetBehavior;
    private LinearLayoutManager layoutManager;
    /**
     * A value of 1 shows the goods/express card; any other value hides it, including the default 0
     * used when the extra is missing.
     */
    private int logisticsType;
    /**
     * These three are set only through newIntentWithGoods and stay null when the screen is opened
     * with newIntent.
     */
    private String logisticsCom;
    private String logisticsNu;
    private String goodsImgUrl;

    /**
     * Launch Intent without goods details. The list is cast to Serializable, so a List
     * implementation that is not Serializable throws ClassCastException here.
     */
    public static Intent newIntent(Context context, List<LogisticsInfo> stores, String webUrl, int logisticsType) {
        Intent intent = new Intent(context, LookLogisticsActivity.class);
        intent.putExtra("lookLogistics", (Serializable) stores);
        intent.putExtra("logisticsUrl", webUrl);
        intent.putExtra("logisticsType", logisticsType);
        return intent;
    }

    /**
     * Same extras as newIntent plus courier name, tracking number and goods image URL; these are
     * only shown when logisticsType is 1.
     */
    public static Intent newIntentWithGoods(Context context, List<LogisticsInfo> stores, String webUrl,
                                            String logisticsCom, String logisticsNu, int logisticsType,
                                            String goodsImgUrl) {
        Intent intent = new Intent(context, LookLogisticsActivity.class);
        intent.putExtra("lookLogistics", (Serializable) stores);
        intent.putExtra("logisticsUrl", webUrl);
        intent.putExtra("logisticsCom", logisticsCom);
        intent.putExtra("logisticsNu", logisticsNu);
        intent.putExtra("logisticsType", logisticsType);
        intent.putExtra("goodsImgUrl", goodsImgUrl);
        return intent;
    }

    /**
     * Returns null because this screen works without a presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_logistics;
    }

    /**
     * Configures the WebView from initView and then loads webUrl, so webView must already exist.
     * Later calls override earlier ones: zoom controls end up hidden while zooming stays
     * supported.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initWebView() {
         /* webview设置 */
        android.webkit.WebSettings settings = this.webView.getSettings();
        this.webView.requestFocusFromTouch();
        this.webView.setHorizontalFadingEdgeEnabled(true);
        this.webView.setVerticalFadingEdgeEnabled(false);
        this.webView.setVerticalScrollBarEnabled(false);
        settings.setJavaScriptEnabled(true);
        //允许JS自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持缩放
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(true);
        /*设置是否适应屏幕，false是以原图M分辨率显示 */
        settings.setLoadWithOverviewMode(true);
        /* 插件的开关 是否支持Flash Plugins */
        settings.setPluginState(android.webkit.WebSettings.PluginState.ON);
        /* 设置渲染的优先级 */
        settings.setRenderPriority(android.webkit.WebSettings.RenderPriority.HIGH);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        //隐藏缩放控制
        settings.setDisplayZoomControls(false);
        settings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.supportMultipleWindows();
        settings.setSupportMultipleWindows(true);
        /* 清除网页存储数据 */
        android.webkit.WebStorage.getInstance().deleteAllData();
        /* 是否开启缓存 */
        settings.setDomStorageEnabled(false);
        settings.setDatabaseEnabled(false);
        settings.setAppCacheEnabled(false);
        settings.setAppCachePath(this.webView.getContext().getCacheDir()
                .getAbsolutePath());
        // Together with the storage wipe and the disabled DOM storage, database and app cache,
        // LOAD_NO_CACHE makes page loads bypass the cache, so the tracking page is fetched fresh.
        settings.setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setNeedInitialFocus(true);

        // Images load automatically on KitKat (API 19) and newer; below that, automatic image
        // loading is switched off.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);
            //正常显示图片
        } else {
            settings.setLoadsImagesAutomatically(false);
        }

        // From Lollipop (API 21) on, an HTTPS page may also pull in HTTP resources.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        {
            /* 设置是否默认加载图片 */
            this.webView.getSettings().setBlockNetworkImage(false);
        }

        settings.setNeedInitialFocus(true);

        settings.setDefaultTextEncodingName("UTF-8");

        this.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        settings.setJavaScriptEnabled(true);
        if (this.webView != null) {
            this.webView.loadUrl(webUrl);
        }
    }

    /**
     * Uses the webView that initView creates, so it must run after initView, or setWebViewClient
     * hits null; layoutManager is checked in the scroll callback instead.
     */
    @Override
    public void initListener() {
        super.initListener();
        // Returning true marks every touch on the sheet as handled, so touches on its empty areas
        // do not fall through to views beneath it.
        bottomSheet.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // BottomSheetBehavior.from throws IllegalArgumentException unless bottomSheet is a
        // CoordinatorLayout child carrying a BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Example: first visible position 0 with its top at 0 lets the sheet be dragged; position
        // 0 scrolled to a top of -30, or first visible position 2, locks the sheet so the gesture
        // scrolls the list.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (layoutManager != null) {
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // 只有列表滚动到最顶部时才允许拖动底部面板
                    boolean draggable = firstVisibleItemPosition == 0
                            && layoutManager.findViewByPosition(0).getTop() == 0;
                    bottomSheetBehavior.setDraggable(draggable);
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Below Android O (API 26) the link is loaded into this same view and true is
                // returned; from O on, false lets the WebView load it itself, so links stay in the
                // app either way.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Reads the extras before initWebView, because initWebView loads webUrl at once; the list is
     * filled last, after its layout manager is set.
     */
    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.applyDefaultStatusBar(this);
        StatusBarUtil.addPaddingTop(this, flTitle);
        txtTitle.setText("物流查询");
        logisticsList = (List<LogisticsInfo>) getIntent().getSerializableExtra("lookLogistics");
        webUrl = getIntent().getStringExtra("logisticsUrl");
        logisticsType = getIntent().getIntExtra("logisticsType", 0);
        logisticsCom = getIntent().getStringExtra("logisticsCom");
        logisticsNu = getIntent().getStringExtra("logisticsNu");
        goodsImgUrl = getIntent().getStringExtra("goodsImgUrl");
        // Uses the activity as context and is put into webContainer before initWebView configures
        // it.
        webView = new WebView(this);
        webContainer.addView(webView);
        // Example: type 1 with logisticsNu "SF123" shows the card reading "快递单号：SF123"; type 0
        // sets GONE so the card takes no space.
        if (logisticsType == 1) {
            rlGoodsExpress.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(this, goodsImgUrl, imgGoods, 0);
            txtName.setText(logisticsCom);
            txtExpressNumber.setText("快递单号：" + logisticsNu);
        } else {
            rlGoodsExpress.setVisibility(View.GONE);
        }
        initWebView();
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        SpaceItemDecoration decoration = new SpaceItemDecoration(this,0, 0, 0, 0, 0);
        recyclerView.addItemDecoration(decoration);
        logisticsAdapter = new LookLogisticsAdapter(this);
        // With nested scrolling off, the list does not pass its scrolls to the sheet's behaviour;
        // whether the sheet drags is set by the scroll listener in initListener.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(logisticsAdapter);
        logisticsAdapter.setNewData(logisticsList);
    }

    /**
     * Only img_back is bound here, and it closes the screen.
     */
    @OnClick({R.id.img_back})
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind call fills them from the layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The WebView is removed from its container before destroy(), because destroy is meant to
        // follow detaching it from the view tree; nulling the field makes a repeat call skip this
        // block.
        if (webView != null) {
            webContainer.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
