/*
 * Shows shipping details for one sub-order: the product image and name passed in the launching
 * Intent, courier name and tracking number, a tracking page in a WebView, shipping photos and
 * videos in a three-column grid, a remark and a list of logistics status entries. initView reads
 * the extras and creates the WebView, the adapters and the bottom-sheet behavior; initListener and
 * initData use those fields, so they rely on initView having run. initData asks the presenter to
 * load by subOrderId, and the presenter answers through showLogisticsInfo, which fills the views
 * from the first record and keeps it for the copy button. onDestroy detaches and destroys the
 * WebView.
 */
package cn.qualator.app.ui.home.activity;

import app.util.StatusBarUtil;
import app.util.AppUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.LogisticsInfo;
import cn.qualator.app.model.bean.PetLogisticsInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.group.activity.VideoActivity;
import cn.qualator.app.ui.mine.adapter.LogisticsPictureAdapter;
import cn.qualator.app.ui.mine.adapter.LookLogisticsAdapter;
import cn.qualator.app.ui.mvp.presenter.PetLogisticsPresenter;
import cn.qualator.app.utils.glide.ImageLoader;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.csdn.roundview.RoundImageView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jkdsking.banner.utils.FileTypeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 发货信息
 */
public class PetLogisticsActivity extends BaseActivity<PetLogisticsPresenter> implements cn.qualator.app.ui.mvp.view.PetLogisticsView {

    /**
     * Read from the "subOrderId" extra in initView, 0 when absent, and passed to the presenter in
     * initData.
     */
    private int subOrderId;

    private int orderProductId;
    @BindView(R.id.img_goods)
    RoundImageView imgGoods;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.web_container)
    FrameLayout webContainer;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.txt_goods_desc)
    TextView txtGoodsDesc;
    @BindView(R.id.txt_express_name)
    TextView txtExpressName;
    @BindView(R.id.txt_express_number)
    TextView txtExpressNumber;
    @BindView(R.id.logisticsRecyclerView)
    RecyclerView logisticsRecyclerView;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.txt_remark)
    TextView txtRemark;
    @BindView(R.id.picRecyclerView)
    RecyclerView picRecyclerView;

    private LookLogisticsAdapter logisticsAdapter;

    private LogisticsPictureAdapter pictureAdapter;

    /**
     * First record of the last successful response; stays null until one arrives, which the copy
     * click checks before use.
     */
    private PetLogisticsInfo logisticsInfo;

    /**
     * Created in code in initView, not bound from the layout; set back to null in onDestroy so
     * later loads are skipped.
     */
    private WebView webView;
    @BindView(R.id.bottom_sheet)
    NestedScrollView bottomSheet;

    /**
     * Built from bottomSheet at the end of initView; initListener registers its slide callback, so
     * it must exist first.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    // BottomSheetView最大高度
    private int maxSheetHeight;
    private LinearLayoutManager logisticsLayoutManager;
    /**
     * Rebuilt on every successful response from the deliverVideo string, then handed to
     * pictureAdapter.
     */
    private List<String> pictureUrls;

    /**
     * The extra keys here must match the ones initView reads, including the capitalised "SpuName".
     */
    public static Intent newIntent(Context context, int subOrderId, String spuImg, String spuName) {
        Intent intent = new Intent(context, PetLogisticsActivity.class);
        intent.putExtra("subOrderId", subOrderId);
        intent.putExtra("spuImg", spuImg);
        intent.putExtra("SpuName", spuName);
        return intent;
    }

    /**
     * 设置webview
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void configWebSettings() {
        // Turns JavaScript, zoom and wide-viewport layout on, and turns caching, DOM and database
        // storage and file access off; it must run after the WebView is created in initView and
        // before any URL is loaded.
        WebSettings webSettings = webView.getSettings();
        webView.requestFocusFromTouch();
        webView.setHorizontalFadingEdgeEnabled(true);
        webView.setVerticalFadingEdgeEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webSettings.setJavaScriptEnabled(true);//是否支持JS
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webSettings.setBuiltInZoomControls(true);//支持缩放
        webSettings.setDisplayZoomControls(true);
        webSettings.setLoadWithOverviewMode(true);//处理webview中的图片自适应手机屏幕
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.supportMultipleWindows();
        webSettings.setSupportMultipleWindows(true);
        // Clears web storage for every origin held by the app's WebViews, not only this page's.
        WebStorage.getInstance().deleteAllData();
        // 关闭 DOM storage API 功能
        webSettings.setDomStorageEnabled(false);
        // 关闭 database storage API 功能
        webSettings.setDatabaseEnabled(false);
        //关闭 Application Caches 功能
        webSettings.setAppCacheEnabled(false);
        //设置  Application Caches 缓存目录
        webSettings.setAppCachePath(webView.getContext().getCacheDir().getAbsolutePath());
        // 设置WebView缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置是否允许文件访问，false代表不允许
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setNeedInitialFocus(true);
        // Automatic image loading is switched on only from KitKat; on older releases images wait
        // to be loaded explicitly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true); // 设置WebView是否自动加载图片
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS tracking page load some plain-HTTP content instead
            // of blocking all of it.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //在WebView中启用图片显示
        webView.getSettings().setBlockNetworkImage(false);
        webSettings.setNeedInitialFocus(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setJavaScriptEnabled(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pet_logistics;
    }

    @Override
    protected PetLogisticsPresenter createPresenter() {
        return new PetLogisticsPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Uses subOrderId, which initView fills from the Intent, so this must follow initView.
        presenter.loadLogistics(subOrderId);
    }

    @Override
    public void initListener() {
        super.initListener();
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // While the sheet is dragged short of fully expanded, a sheet taller than
                // maxSheetHeight is clamped to it; at 1.0 the height is left as it is.
                if (slideOffset != 1.0f) {
                    ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
                    if (bottomSheet.getHeight() > maxSheetHeight) {
                        params.height = maxSheetHeight;
                        bottomSheet.setLayoutParams(params);
                    }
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
                // Below Android O the link is loaded into the same view and reported handled; from
                // O on returning false lets the WebView load it itself, so either way navigation
                // stays in this WebView.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url);
                    return true;
                } else {
                    return false;
                }
            }
        });
        pictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A URL the file-type check marks as video opens VideoActivity; anything else
                // opens the image previewer without a download button.
                String url = pictureAdapter.getItem(position);
                if (FileTypeUtil.isVideoUrl(url)) {
                    startActivity(VideoActivity.createIntent(PetLogisticsActivity.this, pictureAdapter.getItem(position)));
                } else {
                    ImagePreview.getInstance()
                            .setContext(PetLogisticsActivity.this)
                            .setShowDownButton(false)
                            .setImage(pictureAdapter.getItem(position))
                            .start();
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setTitleBarPadding(this, flTitle);
        txtTitle.setText("发货信息");
        // Defaults to 0 when the extra is missing, and that 0 is what initData then sends.
        subOrderId = getIntent().getIntExtra("subOrderId", 0);
        orderProductId = getIntent().getIntExtra("orderProductId", 0);
        String url = getIntent().getStringExtra("spuImg");
        String name = getIntent().getStringExtra("SpuName");
        ImageLoader.loadImage(this, url, imgGoods, 0);
        txtGoodsDesc.setText(name);
        //webView
        webView = new WebView(this);
        webContainer.addView(webView);
        configWebSettings();
        logisticsLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        logisticsRecyclerView.setLayoutManager(logisticsLayoutManager);
        logisticsRecyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 0, 0, 0));
        logisticsAdapter = new LookLogisticsAdapter(this);
        // Nested scrolling is off for both lists so they don't run their own nested scroll inside
        // the scrolling page.
        logisticsRecyclerView.setNestedScrollingEnabled(false);
        logisticsRecyclerView.setAdapter(logisticsAdapter);
        picRecyclerView.setLayoutManager(new MyStaggerGridLayoutManger(this, 3, StaggeredGridLayoutManager.VERTICAL));
        pictureAdapter = new LogisticsPictureAdapter(this);
        picRecyclerView.setAdapter(pictureAdapter);
        picRecyclerView.setNestedScrollingEnabled(false);
        // At density 3, spacing is 15 px. Every gap is spacing wide and the columns keep equal
        // widths: column 0 gets left 15 and right 5, column 1 left 10 and right 10, column 2 left 5
        // and right 15.
        int spacing = AppUtils.dp2px(this, 5.0F);
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                int pos = params.getSpanIndex();//获取指定view占据的位置
                //第一列和第二列的上下间距
                outRect.top = 0;
                outRect.bottom = spacing;
                int spanCount = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
                // The left inset falls by spacing/spanCount per column while the right inset rises
                // by the same step, so a column's right inset plus the next column's left inset is
                // always spacing.
                outRect.left = spacing - pos * spacing / spanCount;
                outRect.right = (pos + 1) * spacing / spanCount;
            }
        };
        picRecyclerView.addItemDecoration(itemDecoration);
        // 初始BottomSheet
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // 初始化高度
        maxSheetHeight = AppUtils.getScreenHeight(this) - AppUtils.dp2px(this, 100.0F);
    }

    @Override
    public void showLogisticsInfo(BaseResponse<List<PetLogisticsInfo>> result) {
        // A failed response only shows its message as a toast; the views keep what they held.
        if (result.isSuccess()) {
            List<PetLogisticsInfo> datas = result.getData();
            if (datas != null && datas.size() > 0) {
                // Only the first record is shown, even when the list holds more.
                logisticsInfo = datas.get(0);
                if (logisticsInfo != null) {
                    txtExpressName.setText(logisticsInfo.getExpressCompany());
                    txtExpressNumber.setText(logisticsInfo.getExpressOrderNo());
                    if (webView != null) {
                        // Skipped when onDestroy has already released the WebView.
                        webView.loadUrl(logisticsInfo.getTrailUrl());
                    }
                    String deliverVideo = logisticsInfo.getDeliverVideo();
                    pictureUrls = new ArrayList<>();
                    if (!TextUtils.isEmpty(deliverVideo)) {
                        // For ["a.mp4","b.jpg"], brackets and quotes are stripped to a.mp4,b.jpg
                        // and split into two URLs; ["a.jpg"] becomes the single URL a.jpg, and a
                        // string without brackets is kept whole as one URL.
                        if (deliverVideo.contains("[") && deliverVideo.contains("]")) {
                            deliverVideo = deliverVideo.replace("[", "").replace("]", "").replace("\"", "");
                            if (deliverVideo.contains(",")) {
                                String[] urls = deliverVideo.split(",");
                                if (urls.length > 0) {
                                    // Arrays.asList returns a fixed-size list backed by the array,
                                    // replacing the list created above.
                                    pictureUrls = Arrays.asList(urls);
                                }
                            } else {
                                pictureUrls.add(deliverVideo);
                            }
                        } else {
                            pictureUrls.add(deliverVideo);
                        }
                    }
                    // An empty deliverVideo leaves pictureUrls empty, which clears the grid.
                    pictureAdapter.setNewData(pictureUrls);
                    txtRemark.setText(logisticsInfo.getSendDescription());
                    List<LogisticsInfo> infos = logisticsInfo.getLogisticsStatusFlows();
                    if (infos != null && infos.size() > 0) {
                        // The header status is taken from the first flow entry; the whole flow
                        // list goes to logisticsAdapter.
                        LogisticsInfo info = infos.get(0);
                        if (info != null) {
                            txtStatus.setText(info.getStatus());
                        }
                    }
                    logisticsAdapter.setNewData(infos);
                }
            }
        } else {
            AppUtils.showToast(result.getMsg());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The WebView is removed from its container before destroy so no destroyed view stays
        // attached to the layout.
        if (webView != null) {
            webContainer.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.img_back, R.id.txt_copy, R.id.rl_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_copy:
                // Copying works only after a record has loaded; before that the tap does nothing.
                if (logisticsInfo != null) {
                    AppUtils.copyText(this, logisticsInfo.getExpressOrderNo());
                }
                break;
        }
    }
}
