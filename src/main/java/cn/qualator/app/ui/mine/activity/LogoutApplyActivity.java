/*
 * Runs a two-step account cancellation request for the current user. In step 1 the screen shows
 * the masked phone number and a code field. Tapping get-code asks the presenter to send an SMS, a
 * successful onProtocolResult starts the resend countdown, and Next turns on only while the code
 * is exactly six characters. In step 2 the screen shows the agreement, which loadProtocol(9)
 * requests at start and onProtocolList renders in the WebView; the checkbox must be ticked before
 * submit sends the code to presenter.verifyCode. A successful onProtocolSaveResult logs the user
 * out and returns to MainActivity, while the step field decides whether back returns to step 1 or
 * closes the page.
 */
package cn.qualator.app.ui.mine.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.account.UserManager;
import app.util.AppUtils;
import app.util.CodeCountDownTimer;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.ProtocolInfo;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.presenter.LogoutApplyPresenter;
import cn.qualator.app.ui.view.ProtocolCallback;

import com.csdn.roundview.RoundTextView;

import java.util.List;

public class LogoutApplyActivity extends BaseActivity<LogoutApplyPresenter> implements ProtocolCallback {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.edit_verify)
    EditText editVerify;
    @BindView(R.id.txt_get_code)
    TextView txtGetCode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    /**
     * Created on the first successful code request and reused afterwards; onDestroy cancels it and
     * sets it to null.
     */
    private CodeCountDownTimer countDownTimer;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.img_check)
    ImageView imgCheck;
    @BindView(R.id.txt_logout_agreement)
    TextView txtLogoutAgreement;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.txt_next)
    RoundTextView txtNext;
    @BindView(R.id.txt_submit)
    RoundTextView txtSubmit;
    /**
     * Toggled by img_check; it starts false, so submit is refused until the box is tapped once.
     */
    private boolean agreedToTerms;
    /**
     * 1 means the code section is visible and 2 means the agreement and submit section is visible;
     * only onClick changes it.
     */
    private int step = 1;
    /**
     * Fetched in initView; its mobile number is both shown masked and sent for the SMS code.
     */
    private UserBean user;
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, LogoutApplyActivity.class);
        return intent;
    }


    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void setupWebView() {
        WebSettings settings = webView.getSettings();
        // 滚动条设置
        webView.requestFocusFromTouch();
        webView.setHorizontalFadingEdgeEnabled(true);
        webView.setVerticalFadingEdgeEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        settings.setJavaScriptEnabled(true); // 开启JS支持
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 允许JS打开窗口
        settings.setBuiltInZoomControls(true); // 允许缩放
        settings.setDisplayZoomControls(true); // 允许显示缩放控件
        settings.setLoadWithOverviewMode(true); // 自适应屏幕
        settings.setPluginState(WebSettings.PluginState.ON); // 插件开启
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH); // 提升渲染速度
        settings.setUseWideViewPort(true); // 支持视图端口
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);//设置可以支持缩放
        // This later call overrides the true set above, so pinch zoom stays on without on-screen
        // zoom buttons.
        settings.setDisplayZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.supportMultipleWindows(); // 支持多窗口
        settings.setSupportMultipleWindows(true); // 设置多窗口
        // 设置存储相关属性
        WebStorage.getInstance().deleteAllData(); // 清除已有数据，并关闭数据存储
        settings.setDomStorageEnabled(false);
        settings.setDatabaseEnabled(false);
        settings.setAppCacheEnabled(false);
        settings.setAppCachePath(webView.getContext().getCacheDir().getAbsolutePath());
        // With caching off, any resource the page references is requested again on each load.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);


        settings.setAllowFileAccess(true);  // 允许通过文件URL加载内容
        settings.setNeedInitialFocus(true);  // 当 WebView 加载新页面时，自动将焦点设置到页面上
        // 图片自动加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);  // 自动加载图片
        } else {
            settings.setLoadsImagesAutomatically(false);
        }
        // 混合内容模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int mixedMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW;  // HTTP 和 HTTPS 内容都可以加载
            settings.setMixedContentMode(mixedMode);  // 设置为始终允许混合内容模式，适用于 5.0 及以上版本
        }
        // 启用网络图片加载
        webView.getSettings().setBlockNetworkImage(false);
        settings.setNeedInitialFocus(true);  // 获取焦点的处理策略

        // 设置默认的字符编码为 UTF-8（常用的编码格式）
        settings.setDefaultTextEncodingName("UTF-8");

        webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        settings.setJavaScriptEnabled(true);
    }
    @Override
    public void onProtocolSaveResult(BaseResponse response) {
        // Logout runs before navigation, so the main page is reached with the user data already
        // cleared.
        if(response.isSuccess()){
            // 清除用户信息
            UserManager.logout();
            // 返回主页
            Intent intent = new Intent(this, MainActivity.class);
            // 清除主页之上的页面
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // 添加新的标志
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // 传递参数
            intent.putExtra("index", 0);

            startActivity(intent);
            AppUtils.showToast("已成功提交注销申请");
            finish();
        }else{
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logout_apply;
    }

    @Override
    public void onProtocolResult(BaseResponse response) {
        if(response.isSuccess()){
            // The timer is built once, with the get-code text view it updates, and later
            // successful requests start the same instance again.
            if (countDownTimer == null) {
                countDownTimer = new CodeCountDownTimer(60010L, 1000L, this, txtGetCode);
            }
            countDownTimer.start();
        }else{
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void initData() {
        super.initData();
        presenter.loadProtocol(9);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Both watchers apply one rule to the code field's length, so an edit of either view
        // refreshes the Next button.
        txtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exact equality: "12345" and "1234567" leave Next grey and disabled, and only
                // "123456" makes it black and enabled.
                if (editVerify.getText().toString().length() == 6) {
                    txtNext.setBackgroundColor(ContextCompat.getColor(LogoutApplyActivity.this,R.color.black));
                    txtNext.setEnabled(true);
                }else {
                    txtNext.setBackgroundColor(ContextCompat.getColor(LogoutApplyActivity.this,R.color.color_00_50));
                    txtNext.setEnabled(false);
                }
            }
        });
        editVerify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editVerify.getText().toString().length() == 6) {
                    txtNext.setBackgroundColor(ContextCompat.getColor(LogoutApplyActivity.this,R.color.black));
                    txtNext.setEnabled(true);
                }else {
                    txtNext.setBackgroundColor(ContextCompat.getColor(LogoutApplyActivity.this,R.color.color_00_50));
                    txtNext.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("注销申请");
        user = UserManager.getCurrentUser();
        txtPhone.setText("账号" + AppUtils.maskPhone(user.getMobile()));
        setupWebView();
        // Next starts disabled until six characters are typed.
        txtNext.setBackgroundColor(ContextCompat.getColor(LogoutApplyActivity.this,R.color.color_00_50));
        txtNext.setEnabled(false);
    }

    @OnClick({R.id.img_back, R.id.txt_get_code,R.id.txt_next,R.id.img_check,R.id.txt_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                // In step 2, back returns to the code section and keeps the typed code; in step 1
                // it closes the page.
                if(step == 2) {
                    llCode.setVisibility(View.VISIBLE);
                    llSubmit.setVisibility(View.GONE);
                    step = 1;
                }else{
                    finish();
                }
                break;
            case R.id.txt_get_code:
                presenter.sendSmsCode(user.getMobile());
                break;
            case R.id.txt_next:
                // Next does not check the code; the code is only sent to the presenter when submit
                // is tapped.
                step = 2;
                llCode.setVisibility(View.GONE);
                llSubmit.setVisibility(View.VISIBLE);
                AppUtils.hideKeyboard(this);
                break;
            case R.id.img_check:
                if (agreedToTerms) {
                    agreedToTerms = false;
                    imgCheck.setImageResource(R.drawable.icon_uncheck);
                } else {
                    agreedToTerms = true;
                    imgCheck.setImageResource(R.drawable.icon_check);
                }
                break;
            case R.id.txt_submit:
                // Without a ticked box, a toast is shown and no request is sent.
                if (!agreedToTerms) {
                    AppUtils.showToast("请阅读并同意了《注销协议》");
                    return;
                }
                presenter.verifyCode(editVerify.getText().toString().trim());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer from updating txtGetCode after the activity is gone.
        if(countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected LogoutApplyPresenter createPresenter() {
        return new LogoutApplyPresenter(this);
    }

    @Override
    public void onProtocolList(BaseResponse<List<ProtocolInfo>> response) {
        if (response.isSuccess()) {
            List<ProtocolInfo> list = response.getData();
            // Only the first protocol is used; a failed, empty or blank-content response leaves
            // the WebView empty.
            if(list != null && list.size() >0){
                ProtocolInfo protocolInfo = list.get(0);
                if(protocolInfo != null){
                    String context = protocolInfo.getContext();
                    if(!TextUtils.isEmpty(context)){
                        // The HTML is passed inline with no base URL, so it is rendered straight
                        // from the response text.
                        webView.loadDataWithBaseURL(null, context, "text/html", "utf-8", null);
                    }
                }
            }
        }
    }
}
