/*
 * Shows one member card handed in through the launching Intent and lets the user claim it.
 * createIntent stores a MemberCard under the "memberCard" extra. initView reads it back, fills in
 * the title, name, description, validity range and background, and shows the card's usage rules as
 * HTML in the WebView that setupWebView configures. Tapping the receive button does one of two
 * things: if the card is already held, it opens MainActivity on tab 1 and closes this screen;
 * otherwise it asks CardReceivePresenter to claim the card by its template id. onReceiveResult is
 * the presenter's callback, and on success it sets the received flag so the next tap takes the
 * "already held" path.
 */
package cn.qualator.app.ui.mine.activity;

import app.util.AppUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MemberCard;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mvp.presenter.CardReceivePresenter;
import cn.qualator.app.ui.mvp.view.CardReceiveView;
import cn.qualator.app.utils.glide.ImageLoader;

import com.csdn.roundview.RoundImageView;

/**
 * 会员卡领取
 */
public class CardReceiveActivity extends BaseActivity<CardReceivePresenter> implements CardReceiveView {

    /**
     * The key "memberCard" must match the one initView reads with getSerializableExtra, so both
     * have to change together.
     */
    public static Intent createIntent(Context context, MemberCard memberCard) {
        Intent intent = new Intent(context, CardReceiveActivity.class);
        intent.putExtra("memberCard", memberCard);
        return intent;
    }

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.img_bg)
    RoundImageView imgBg;
    @BindView(R.id.txt_card_name)
    TextView txtCardName;
    @BindView(R.id.txt_card_desc)
    TextView txtCardDesc;
    @BindView(R.id.txt_card_time)
    TextView txtCardTime;
    @BindView(R.id.img_receive)
    ImageView imgReceive;

    /**
     * Set in initView from the Intent and null if the extra is missing. In that case the views
     * keep their layout defaults, and a tap on the receive button does nothing because
     * cardTemplateId stays empty.
     */
    private MemberCard memberCard;
    /**
     * Template id sent to the presenter when claiming, copied from memberCard in initView.
     */
    private String cardTemplateId;
    /**
     * Set only by a successful onReceiveResult. It lets the receive button switch to "go use"
     * behaviour without changing memberCard itself.
     */
    private boolean received = false;
    /**
     * Configures the WebView that shows the usage-rule HTML: JavaScript on, wide viewport fitted
     * to the screen, single-column layout, no DOM storage, database or app cache, and
     * LOAD_NO_CACHE. WebStorage.deleteAllData clears web storage for every WebView in the app
     * process, not only this one.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        webView.requestFocusFromTouch();
        webView.setHorizontalFadingEdgeEnabled(true);
        webView.setVerticalFadingEdgeEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        // This later call wins over the earlier setDisplayZoomControls(true), so zoom works by
        // gesture without on-screen controls.
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.supportMultipleWindows();
        webSettings.setSupportMultipleWindows(true);
        WebStorage.getInstance().deleteAllData();
        webSettings.setDomStorageEnabled(false);
        webSettings.setDatabaseEnabled(false);
        webSettings.setAppCacheEnabled(false);
        webSettings.setAppCachePath(webView.getContext().getCacheDir().getAbsolutePath());
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setNeedInitialFocus(true);
        // Images load automatically only from KitKat on; older versions do not fetch them
        // automatically.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        // Mixed HTTP and HTTPS content is allowed only where the setting exists, from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.getSettings().setBlockNetworkImage(false);
        webSettings.setNeedInitialFocus(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setJavaScriptEnabled(true);
        // Every link navigation is loaded into this same WebView and reported as handled by
        // returning true.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);// 当打开新链接时，使用当前的 WebView，不会使用系统其他浏览器
                return true;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_receive;
    }

    @Override
    protected CardReceivePresenter createPresenter() {
        return new CardReceivePresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("加入会员");
        // Returns null when the activity is started without createIntent's extra; everything
        // card-specific below is then skipped.
        memberCard = (MemberCard)getIntent().getSerializableExtra("memberCard");
        setupWebView();
        if(memberCard != null) {
            // The icon reflects the card's state when the screen opens; onReceiveResult switches
            // it to the "use" icon after a successful claim.
            imgReceive.setImageResource(memberCard.isReceived() ? R.drawable.icon_member_use : R.drawable.icon_member_join);
            cardTemplateId = memberCard.getMemberCardTemplateId();
            txtCardName.setText(memberCard.getMemberCardName());
            txtCardDesc.setText(memberCard.getMemberCardDetail());
            txtCardTime.setText(memberCard.getEffectiveStartDate()+" - "+memberCard.getEffectiveEndDate());
            ImageLoader.loadImage(this, memberCard.getBackgroundImage(), imgBg, R.drawable.bg_member_card);
            if(!TextUtils.isEmpty(memberCard.getUseRuleDetail())) {
                String htmlStr = memberCard.getUseRuleDetail();
                // The rule text arrives with escaped sequences. A literal backslash followed by n
                // becomes a real line break, and backslash-quote becomes a plain quote, before the
                // text is loaded as HTML.
                htmlStr = htmlStr.replace("\\n", "\n").replace("\\\"", "\"");
                // Loads the string itself as UTF-8 HTML, with no base URL and no history URL.
                webView.loadDataWithBaseURL(null, htmlStr, "text/html", "UTF-8", null);
            }
        }
    }

    @OnClick({R.id.img_back, R.id.img_receive})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_receive:
                // Taps that AppUtils treats as too fast a repeat are ignored.
                if(!AppUtils.isNotFastClick()) return;
                // Evaluates as (memberCard != null && memberCard.isReceived()) || received. So a
                // card that arrived already held, or one claimed during this visit, sends the user
                // to MainActivity's tab 1 and closes this screen.
                if(memberCard != null && memberCard.isReceived() || received) {
                    MainActivity.startWithTab(this, 1);
                    finish();
                }else{
                    // No request is sent when no template id is known; the outcome returns through
                    // onReceiveResult.
                    if(!TextUtils.isEmpty(cardTemplateId)) presenter.receiveMemberCard(cardTemplateId);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * On success it marks the card received and swaps the icon, so a second tap navigates instead
     * of claiming again. On failure it shows the server's message and leaves the state unchanged.
     */
    @Override
    public void onReceiveResult(BaseResponse result) {
        if(result.isSuccess()) {
            AppUtils.show("领取成功");
            received = true;
            imgReceive.setImageResource(R.drawable.icon_member_use);
        }else{
            AppUtils.show(result.getMsg());
        }
    }
}
