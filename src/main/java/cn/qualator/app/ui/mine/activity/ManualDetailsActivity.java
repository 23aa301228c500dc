/*
 * Shows one handbook entry, with its title in the header and its HTML content in a WebView.
 * createIntent stores the entry id. initView reads the id and configures the WebView. initData
 * passes the id to ManualDetailsPresenter, which replies through onHandbookLoaded. initData
 * depends on initView having already set id.
 */
package cn.qualator.app.ui.mine.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.HandbookInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mvp.presenter.ManualDetailsPresenter;
import cn.qualator.app.ui.mvp.view.ManualDetailsView;

import java.util.List;

public class ManualDetailsActivity extends  BaseActivity<ManualDetailsPresenter> implements ManualDetailsView {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Set from the "id" extra in initView. It stays null when the extra is missing and is then
     * passed to the presenter unchanged.
     */
    private String id;

    public static Intent createIntent(Context context, String id) {
        Intent intent = new Intent(context, ManualDetailsActivity.class);
        intent.putExtra("id",id);
        return intent;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        int version = android.os.Build.VERSION.SDK_INT;
        // On KitKat and later, images in the content load automatically; on older versions,
        // automatic image loading is left off.
        if (version >= Build.VERSION_CODES.KITKAT) {
            // 设置wabview支持加载图片
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, the WebView blocks mixed content by default; this setting lets the
            // content load http resources as well as https ones.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Software rendering is applied to this WebView instead of hardware acceleration.
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(false);
        settings.setDefaultTextEncodingName("UTF-8");
    }


    @Override
    public void onHandbookLoaded(BaseResponse<List<HandbookInfo>> result) {
        // Only a successful response with at least one non-null entry updates the screen;
        // otherwise the title and page stay as they were.
        if (result.isSuccess()){
            List<HandbookInfo> data = result.getData();
            if (data!=null && data.size()>0){
                // Only the first element of the returned list is shown; any further entries are
                // ignored.
                HandbookInfo handbookInfo = data.get(0);
                if (handbookInfo!=null){
                    txtTitle.setText(handbookInfo.getTitle());
                    // A null base URL means relative links and image paths in the HTML have no
                    // host to resolve against, so only absolute URLs load.
                    webView.loadDataWithBaseURL(null, handbookInfo.getContent(), "text/html", "utf-8", null);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manual_details;
    }

    @Override
    protected ManualDetailsPresenter createPresenter() {
        return new ManualDetailsPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        presenter.getHandbookDetail(id);
    }

    @Override
    public void initView() {
        super.initView();
        id = getIntent().getStringExtra("id");
        initWebView();
    }

    @OnClick({R.id.img_back})
    public void onClick() {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }
}
