/*
 * Checks a verification code for the phone passed in the intent, then completes one of three flows
 * chosen by verifyCodeType: code login, password-reset check, or openId bind/login. initView reads
 * the extras, initData requests a code at once, and confirm sends the six-character code to
 * VerifyCodePresenter. Each login callback clears the old UserManager session, saves the new
 * access token and calls fetchUserInfo. onUserInfoLoaded stores the user and calls
 * fetchUserProfile, and onProfileFetched picks tag setup, the main screen or a web page, then
 * finishes with RESULT_OK. The reset path opens PasswordResetActivity and closes when that screen
 * returns RESULT_OK.
 */
package cn.qualator.app.ui.mine.activity;

import app.account.UserManager;
import app.util.AnalyticsParams;
import app.util.CodeCountDownTimer;
import app.util.StatusBarUtil;
import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.LoginResult;
import cn.qualator.app.model.bean.UserAccount;
import cn.qualator.app.model.bean.UserBasicInfo;
import cn.qualator.app.model.bean.UserProfile;
import cn.qualator.app.model.bean.VerifyCode;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mvp.presenter.VerifyCodePresenter;
import cn.qualator.app.ui.mvp.view.VerifyCodeView;
import cn.qualator.app.web.WebViewActivity;
import cn.qualator.app.web.WebViewNoTitleActivity;
import cn.qualator.app.widget.verify.VerificationCodeView;

import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

public class VerifyCodeActivity extends BaseActivity<VerifyCodePresenter> implements VerifyCodeView {
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.txt_phone)
    TextView txt_phone;
    @BindView(R.id.txt_get_code)
    TextView txtGetCode;
    @BindView(R.id.icv)
    VerificationCodeView icv;
    /**
     * Chooses the confirm action: 0 logs in by code, 1 checks a password-reset code, and 2 binds
     * or logs in through openId. Any other value makes confirm do nothing.
     */
    private int verifyCodeType;
    private String phone;
    private String inviteCode;
    private String activityFrom;
    private String channelType;
    /**
     * The value "1" opens url in the web view without a title bar; any other value, including
     * null, uses the titled one.
     */
    private String noHeader;
    /**
     * Page opened after login. When it is empty, the user lands on the main screen instead.
     */
    private String url;
    private CodeCountDownTimer countDownTimer;
    private ActivityResultLauncher resultLauncher;
    private String openId;
    /**
     * 1 binds the openId to the phone; any other value, including the default 0, logs in with it.
     */
    private int bindType;

    /**
     * Carries only the type and the phone, so initView leaves inviteCode, url and the other
     * strings null and bindType at 0.
     */
    public static Intent createIntent(Context context, int verifyCodeType, String phone) {
        Intent intent = new Intent(context, VerifyCodeActivity.class);
        intent.putExtra("verifyCodeType", verifyCodeType);
        intent.putExtra("phone", phone);
        return intent;
    }

    /**
     * These keys must match those read in initView: "activity", "ct", "no_header" and "url" fill
     * activityFrom, channelType, noHeader and url.
     */
    public static Intent createBindIntent(Context context, int verifyCodeType, String phone
            , int bindType, String openId, String inviteCode, String intentName, String intentChannel, String noHeader, String intentUrl) {
        Intent intent = new Intent(context, VerifyCodeActivity.class);
        intent.putExtra("verifyCodeType", verifyCodeType);
        intent.putExtra("phone", phone);
        intent.putExtra("bindType", bindType);
        intent.putExtra("openId", openId);
        intent.putExtra("inviteCode", inviteCode);
        intent.putExtra("activity", intentName);
        intent.putExtra("ct", intentChannel);
        intent.putExtra("no_header", noHeader);
        intent.putExtra("url", intentUrl);
        return intent;
    }

    /**
     * Same as createBindIntent but without bindType and openId, so bindType stays 0 and a type-2
     * flow started from here logs in rather than binds.
     */
    public static Intent createInviteIntent(Context context, int verifyCodeType, String phone
            , String inviteCode, String name, String channel, String no, String url) {
        Intent intent = new Intent(context, VerifyCodeActivity.class);
        intent.putExtra("verifyCodeType", verifyCodeType);
        intent.putExtra("phone", phone);
        intent.putExtra("inviteCode", inviteCode);
        intent.putExtra("activity", name);
        intent.putExtra("ct", channel);
        intent.putExtra("no_header", no);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    public void onUserInfoLoaded(BaseResponse<List<UserBasicInfo>> response, String token) {
        // Only the first user in the list is stored. A successful but empty reply stores nothing,
        // yet still goes on to fetch the profile.
        if (response.isSuccess()) {
            List<UserBasicInfo> userInfos = response.getData();
            if (userInfos != null && userInfos.size() > 0) {
                UserBasicInfo userInfo = userInfos.get(0);
                UserManager.saveMobile(phone);
                UserManager.saveUserInfo(userInfo);
                UserManager.saveUserId(userInfo.getUserId());
                UserManager.setLoggedIn(true);

                Map<Integer, UserAccount> accounts = UserManager.getAccounts();
                // The map is keyed by user id, so logging in again as the same user replaces that
                // entry instead of adding a second one.
                accounts.put(userInfo.getUserId(), new UserAccount(userInfo.getUserId(), userInfo.getNickname(), userInfo.getAvatar(), token));
                UserManager.saveAccounts(accounts);
            }
            presenter.fetchUserProfile();
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onTokenLoginResult(BaseResponse<List<LoginResult>> response, String type) {
        if (response.isSuccess()) {
            // The previous session is cleared before the new token is saved. Logged-in is set
            // whenever the reply holds at least one result, even if that first result is null.
            UserManager.clear();

            List<LoginResult> results = response.getData();
            String refreshToken = "";
            if (results != null && results.size() > 0) {
                LoginResult data = results.get(0);
                if (data != null) {
                    UserManager.saveAccessToken(data.getAccess_token());
                    refreshToken = data.getRefresh_token();
                }
                UserManager.setLoggedIn(true);
            }

            UserManager.setAccessToken("");
            UserManager.setRefreshToken("");

            // Passes the refresh token from the first result to the user-info request, or an empty
            // string when there was no usable result.
            presenter.fetchUserInfo(refreshToken);
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onMobileLoginResult(BaseResponse<List<LoginResult>> response) {
        if (response.isSuccess()) {
            UserManager.clear();

            List<LoginResult> results = response.getData();
            String refreshToken = "";
            if (results != null && results.size() > 0) {
                LoginResult data = results.get(0);
                if (data != null) {
                    UserManager.saveAccessToken(data.getAccess_token());
                    refreshToken = data.getRefresh_token();
                }
                UserManager.setLoggedIn(true);
            }

            UserManager.setAccessToken("");
            UserManager.setRefreshToken("");

            presenter.fetchUserInfo(refreshToken);

            // The analytics event is reported only on the code-login path, after the user-info
            // request has started.
            MobclickAgent.onEventObject(VerifyCodeActivity.this, "user.login.mobile.code", AnalyticsParams.build());
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onOpenIdLoginResult(BaseResponse<List<LoginResult>> response, String type) {
        if (response.isSuccess()) {
            UserManager.clear();

            List<LoginResult> results = response.getData();
            String refreshToken = "";
            if (results != null && results.size() > 0) {
                LoginResult data = results.get(0);
                if (data != null) {
                    UserManager.saveAccessToken(data.getAccess_token());
                    refreshToken = data.getRefresh_token();
                }
                UserManager.setLoggedIn(true);
            }

            UserManager.setAccessToken("");
            UserManager.setRefreshToken("");

            presenter.fetchUserInfo(refreshToken);
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onVerifyCodeSent(BaseResponse<List<VerifyCode>> response) {
        if (response.isSuccess()) {
            // The timer is built once and restarted on each resend. It ticks once a second against
            // txtGetCode for about 60 seconds.
            if (countDownTimer == null) {
                countDownTimer = new CodeCountDownTimer(60010L, 1000L, VerifyCodeActivity.this, txtGetCode);
            }
            countDownTimer.start();

            List<VerifyCode> codes = response.getData();
            if (codes != null && codes.size() > 0) {
                VerifyCode code = codes.get(0);
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onResetCodeVerified(BaseResponse<List<LoginResult>> response) {
        if (response.isSuccess()) {
            // Hands the phone and the entered code to PasswordResetActivity through
            // resultLauncher, so that its RESULT_OK can close this screen too.
            resultLauncher.launch(PasswordResetActivity.getStartIntent(VerifyCodeActivity.this, phone, icv.getInputContent()));
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onProfileFetched(BaseResponse<List<UserProfile>> response) {
        List<UserProfile> results;
        UserProfile data;
        Intent intent;
        // Goes to tag selection only when the reply succeeded with a non-null first profile whose
        // tags are null or empty. A failed reply falls through to the url checks.
        if (response.isSuccess() && (results = response.getData()) != null && results.size() > 0
                && (data = results.get(0)) != null && (data.getTags() == null || data.getTags().size() <= 0)) {
            // 去绑定标签
            intent = LabelActivity.newIntent(VerifyCodeActivity.this);
            startActivity(intent);
        } else if (TextUtils.isEmpty(url)) {
            // 启动主页
            MainActivity.startWithTab(VerifyCodeActivity.this, 4);
        } else {
            // For example, a noHeader of null or "0" opens the titled web view; only "1" opens the
            // one without a title bar.
            if (TextUtils.isEmpty(noHeader) || !"1".equals(noHeader)) {
                intent = WebViewActivity.createUrlIntent(VerifyCodeActivity.this, url);
            } else {
                intent = WebViewNoTitleActivity.createIntent(VerifyCodeActivity.this, url, 0);
            }
            startActivity(intent);
        }

        // Every branch, including a failed profile reply, reports RESULT_OK and closes this
        // screen.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_code;
    }

    @Override
    protected VerifyCodePresenter createPresenter() {
        return new VerifyCodePresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Sends a code as soon as the screen opens, using the phone read in initView, so initView
        // has to run before this.
        presenter.sendVerifyCode(phone);
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setTransparent(VerifyCodeActivity.this);
        StatusBarUtil.setPadding(VerifyCodeActivity.this, flTitle);

        verifyCodeType = getIntent().getIntExtra("verifyCodeType", 0);
        phone = getIntent().getStringExtra("phone");
        inviteCode = getIntent().getStringExtra("inviteCode");
        activityFrom = getIntent().getStringExtra("activity");
        channelType = getIntent().getStringExtra("ct");
        noHeader = getIntent().getStringExtra("no_header");
        url = getIntent().getStringExtra("url");

        bindType = getIntent().getIntExtra("bindType", 0);
        openId = getIntent().getStringExtra("openId");

        txt_phone.setText(AppUtils.formatPhone(phone));

        // Registration has to happen before the activity is started, which is why it sits here
        // rather than in the click handler.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.img_back, R.id.txt_get_code, R.id.txt_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_get_code:
                // Without a network connection the tap is ignored and no message is shown.
                if (AppUtils.isNetworkAvailable()) {
                    presenter.sendVerifyCode(phone);
                }
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_confirm:
                if (AppUtils.isNetworkAvailable()) {
                    AppUtils.hideKeyboard(VerifyCodeActivity.this);

                    // The code must be exactly six characters; anything else only shows a toast.
                    if (!TextUtils.isEmpty(icv.getInputContent()) && icv.getInputContent().length() == 6) {
                        if (verifyCodeType == 0) {
                            presenter.loginByCode(phone, icv.getInputContent(), inviteCode, activityFrom, channelType);
                        } else if (verifyCodeType == 1) {
                            presenter.verifyResetCode(phone, icv.getInputContent());
                        } else if (verifyCodeType == 2) {
                            if (bindType == 1) {
                                presenter.openIdBind(openId, phone, icv.getInputContent(), inviteCode, activityFrom, channelType);
                            } else {
                                presenter.openIdLogin(openId, phone, icv.getInputContent(), inviteCode, activityFrom, channelType);
                            }
                        }
                    } else {
                        AppUtils.showToast("请输入正确的验证码");
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (countDownTimer != null) {
            // Stops the ticking so that it no longer updates txtGetCode after the screen is gone.
            // The field is nulled so that a later check finds no timer.
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
