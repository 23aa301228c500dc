/*
 * Runs the login screen, which offers phone verification, one-tap carrier login, WeChat and QQ
 * sign-in. During setup it saves the push registration id and reads install-trace parameters into
 * shareCode, campaign and channel. Those three values are then passed on with every login request
 * and every follow-up screen. Third-party and carrier results become presenter calls, and the
 * presenter answers through onUserList, which either stores the user and opens the main screen or
 * sends the user to phone binding. The WeChat result arrives as an event, so the activity
 * registers in initView and unregisters in onDestroy.
 */
package cn.qualator.app.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.account.UserManager;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.event.WXLoginAuthorizeEvent;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.presenter.LoginPresenter2;
import cn.qualator.app.ui.view.UserListCallback;
import cn.qualator.app.web.WebProtocolActivity;
import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.android.model.UserInfo;
import cn.jiguang.share.qqmodel.QQ;
import cn.jpush.android.api.JPushInterface;
import cn.net.shoot.sharetracesdk.AppData;
import cn.net.shoot.sharetracesdk.ShareTrace;
import cn.net.shoot.sharetracesdk.ShareTraceInstallListener;

import com.csdn.roundview.RoundTextView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;

import app.util.LogUtils;

import app.util.AppInstallChecker;
import app.util.AppUtils;
import app.util.LoginDialogFactory;
import core.base.app.util.SignUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity<LoginPresenter2> implements UserListCallback {
    @BindView(R.id.txt_phone_login)
    RoundTextView txtPhoneLogin;
    @BindView(R.id.img_check)
    ImageView imgCheck;
    @BindView(R.id.txt_operator)
    TextView txtOperator;
    @BindView(R.id.txt_key_login)
    RoundTextView txtKeyLogin;

    /**
     * Mirrors the agreement checkbox. WeChat, QQ and one-tap login refuse to start while it is
     * false, but phone login and the agreement pages are not gated by it.
     */
    private boolean agreed = false;

    /**
     * channel and campaign stay null until the install trace supplies them, while shareCode starts
     * empty, so all three may still be null or empty when passed on.
     */
    private String channel;
    private String campaign;
    private AuthListener authListener;
    /**
     * Filled by parseParams from install-trace data. Because it is a field, entries from an
     * earlier callback remain unless a later one overwrites them.
     */
    private Map params = new HashMap();
    private String shareCode = "";
    private IWXAPI wxApi;

    public static Intent newIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    /**
     * Splits a query such as a=1&b=2 into the map, skipping pieces with no equals sign, and a
     * later duplicate key overwrites an earlier one. The limit of -1 keeps empty values, so
     * share_code= stores share_code with an empty string, while a=b=c stores a mapped to b and
     * drops the rest.
     */
    private static void parseParams(Map<String, String> searchParameters, String query) {
        // A null or empty query leaves the map untouched.
        if (Objects.isNull(query) || query.isEmpty()) {
            return;
        }
        Arrays.stream(query.split("&"))
                .filter(param -> param.contains("="))
                .map(param -> param.split("=", -1))
                .forEach(kv -> searchParameters.put(kv[0], kv[1]));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Removing every one-tap login listener here stops their callbacks from reaching this
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregister(this);
        OneKeyLoginManager.getInstance().removeAllListener();
    }

    /**
     * 微信登录后回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXLoginAuthorizeEvent(WXLoginAuthorizeEvent event) {
        String authorize = event.getCode();
        // The WeChat code goes to the presenter as login type 5, in the second argument, with the
        // third left empty.
        presenter.loginByThirdParty(5, authorize, "", shareCode, campaign, channel);
    }

    @Override
    protected LoginPresenter2 createPresenter() {
        return new LoginPresenter2(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        super.initData();
        if (!TextUtils.isEmpty(JPushInterface.getRegistrationID(this)) && JPushInterface.getRegistrationID(this) != null) {
            UserManager.saveRegistrationId(JPushInterface.getRegistrationID(this));
        }
        // The three fields change only when this callback delivers non-empty parameter data;
        // onError just logs and keeps the current values.
        ShareTrace.getInstallTrace(new ShareTraceInstallListener() {
            @Override
            public void onInstall(AppData appData) {
                LogUtils.d("appData=" + appData.toString());
                String paramsData = appData.getParamsData();
                if (!TextUtils.isEmpty(paramsData)) {
                    parseParams(params, paramsData);
                    // The keys share_code, activity and ct feed shareCode, campaign and channel,
                    // and a missing key keeps the previous value.
                    if (params.containsKey("share_code")) {
                        shareCode = (String) params.get("share_code");
                    }
                    if (params.containsKey("activity")) {
                        campaign = (String) params.get("activity");
                    }
                    if (params.containsKey("ct")) {
                        channel = (String) params.get("ct");
                    }
                    // The literal text undefined counts as absent, so share_code=undefined ends up
                    // as an empty shareCode.
                    if ("undefined".equals(shareCode)) {
                        shareCode = "";
                    }
                    if ("undefined".equals(campaign)) {
                        campaign = "";
                    }
                    if ("undefined".equals(channel)) {
                        channel = "";
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                LogUtils.e("Get install trace info error. code=" + code + ",msg=" + msg);
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        // Handles JShare callbacks for the QQ authorization started in onClick. Only the
        // authorization branch, action 1 with an AccessTokenInfo, leads to a login; the user-info
        // branch and the error and cancel callbacks only log.
        authListener = new AuthListener() {
            @Override
            public void onComplete(Platform platform, int action, BaseResponseInfo data) {
                String msg;
                LogUtils.i("onComplete:" + platform + ",action:" + action + ",data:" + data);
                switch (action) {
                    case 1:
                        if (data instanceof AccessTokenInfo) { //授权信息
                            String token = ((AccessTokenInfo) data).getToken();
                            long expiration = ((AccessTokenInfo) data).getExpiresIn();
                            String refresh_token = ((AccessTokenInfo) data).getRefeshToken();
                            String openid = ((AccessTokenInfo) data).getOpenid();

                            String originData = data.getOriginData();
                            msg = "授权成功:" + data.toString();

                            LogUtils.i("openid:" + openid + ",expiration:" + expiration);
                            LogUtils.i("originData:" + originData);
                            // QQ login goes to the presenter as type 6, with the access token in
                            // the third argument and the second left empty, which is the reverse
                            // of the WeChat call.
                            presenter.loginByThirdParty(6, "", token, shareCode, campaign, channel);
                        }
                        break;
                    case 8:
                        if (data instanceof UserInfo) { //用户信息
                            String openid = ((UserInfo) data).getOpenid();
                            String name = ((UserInfo) data).getName();//用户昵称
                            String imageUrl = ((UserInfo) data).getImageUrl();//用户头像
                            int gender = ((UserInfo) data).getGender();

                            String originData = data.getOriginData();
                            msg = "获取个人信息成功:" + data.toString();

                            LogUtils.i("openid:" + openid + ",name:" + name + ",gender:" + gender + ",imageUrl:" + imageUrl);
                            LogUtils.i("originData:" + originData);
                        }
                        break;
                }
            }

            @Override
            public void onError(Platform platform, int action, int errorCode, Throwable error) {
                LogUtils.i("onError:" + platform + ",action:" + action + ",error:" + error);
            }

            @Override
            public void onCancel(Platform platform, int action) {
                LogUtils.i("onCancel:" + platform + ",action:" + action);
            }
        };
    }

    @Override
    public void initView() {
        super.initView();
        // Created here so that it exists before a tap can reach the WeChat branch of onClick,
        // which sends its request through it.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Pairs with unregister in onDestroy, so the WeChat event subscriber receives events only
        // while this screen exists.
        register(this);
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // An empty SIM operator string hides the one-tap login button; any other value shows it.
        String operatorName = telephonyManager.getSimOperator();
        if (TextUtils.isEmpty(operatorName)) {
            txtKeyLogin.setVisibility(View.GONE);
        } else {
            txtKeyLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUserList(BaseResponse<List<UserBean>> response) {
        if (response.isSuccess()) {
            List<UserBean> userList = response.getData();
            if (userList != null && userList.size() > 0) {
                UserBean userBean = userList.get(0);
                // User, token and logged-in flag are stored first. Then the one-tap auth page is
                // closed and its listeners removed, this activity finishes, and MainActivity opens
                // with 4.
                UserManager.saveUser(userBean);
                UserManager.saveToken(userBean.getToken());
                UserManager.setLoggedIn(true);
                OneKeyLoginManager.getInstance().finishAuthActivity();
                OneKeyLoginManager.getInstance().removeAllListener();
                finish();
                MainActivity.start(this, 4);
            }
        } else {
            // Failure code 10005 opens BindPhoneActivity with bind type 1 and openid, and 10006
            // opens it with bind type 2 and qq_openid. Any other code shows the server message and
            // stays on this screen.
            int bindType = 0;
            String openid = "";
            if (response.getCode().equals("10005")) {
                bindType = 1;
                openid = response.openid;
            } else if (response.getCode().equals("10006")) {
                bindType = 2;
                openid = response.qq_openid;
            } else {
                AppUtils.showToast(response.getMsg());
                return;
            }
            Intent intent = BindPhoneActivity.createIntent(this, bindType, openid, shareCode, campaign, channel);
            startActivity(intent);
        }
    }

    @OnClick({R.id.txt_phone_login, R.id.img_cancel, R.id.img_check, R.id.txt_user_agreement, R.id.txt_privacy_agreement,
            R.id.img_wechat, R.id.img_qq, R.id.txt_key_login})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.img_cancel:
                finish();
                break;
            case R.id.img_check:
                // Each tap flips agreed and swaps the checkbox icon to match.
                if (agreed) {
                    imgCheck.setImageResource(R.drawable.icon_uncheck);
                    agreed = false;
                } else {
                    imgCheck.setImageResource(R.drawable.icon_check);
                    agreed = true;
                }
                break;
            case R.id.txt_user_agreement:
                // Both agreement pages use WebProtocolActivity and differ only in the last
                // argument: 1 for the user agreement and 2 for the privacy policy.
                intent = WebProtocolActivity.createIntent(this, 0, 1);
                startActivity(intent);
                break;
            case R.id.txt_privacy_agreement:
                intent = WebProtocolActivity.createIntent(this, 0, 2);
                startActivity(intent);
                break;
            case R.id.txt_phone_login:
                if (AppUtils.isClickAllowed()) {
                    intent = VerifyLoginActivity.newIntent(this, shareCode, campaign, channel);
                    startActivity(intent);
                }
                break;
            case R.id.img_wechat:
                // Without agreement a toast is shown and break leaves the switch, so no request is
                // sent.
                if (!agreed) {
                    AppUtils.showToastById(R.string.mine_select_agreement);
                    break;
                }
                if (AppInstallChecker.isWechatInstalled()) {
                    // Requests scope snsapi_userinfo. The login then continues in
                    // onWXLoginAuthorizeEvent, the subscriber that receives the authorization
                    // code.
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "none";
                    wxApi.sendReq(req);
                } else {
                    AppUtils.showToast("您尚未安装微信");
                }
                break;
            case R.id.img_qq:
                if (!agreed) {
                    AppUtils.showToastById(R.string.mine_select_agreement);
                    break;
                }
                if (AppInstallChecker.isQqInstalled()) {
                    // The outcome goes to authListener, which initListener must already have
                    // created.
                    JShareInterface.authorize(QQ.Name, authListener);
                } else {
                    AppUtils.showToast("您尚未安装QQ");
                }
                break;
            case R.id.txt_key_login:
                if (AppUtils.isClickAllowed()) {
                    if (!agreed) {
                        AppUtils.showToastById(R.string.mine_select_agreement);
                        break;
                    }
                    startKeyLogin();
                }
                break;
        }
    }

    /**
     * Turns the one-tap result message, a JSON object with a token field, into a presenter login
     * of type 1, and acts only on code 1000. optString gives an empty token if the field is
     * missing. Any exception, such as malformed JSON, is printed and no login request is sent.
     */
    private void loginWithToken(int code, String message) {
        if (code == 1000) {
            try {
                JSONObject data = new JSONObject(message);
                String secretKey = SignUtils.getSecretKey(getApplicationContext()).toLowerCase();
                String token = data.optString("token");
                // first 16 chars are the key, the rest the IV
                String decryptKey = secretKey.substring(0, 16);
                // For a 32-character secret key each half is 16 characters. A key shorter than 16
                // throws StringIndexOutOfBoundsException, which the catch below swallows.
                String decryptIv = secretKey.substring(16);
                String timestampStr = String.valueOf(System.currentTimeMillis());
                // The current time in milliseconds is encrypted with those halves, and with the
                // token and app id it is handed to SignUtils.appendSign along with the app key.
                String timestamp = SignUtils.encrypt(timestampStr, decryptKey, decryptIv);
                Map<String, String> params = new HashMap<>();
                params.put("token", token);
                params.put("appId", "YOUR_APP_ID");
                params.put("timestamp", timestamp);
                SignUtils.appendSign(params, "YOUR_APP_KEY");
                presenter.loginByToken(1, token, shareCode, campaign, channel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the carrier one-tap page styled by LoginDialogFactory. The first listener reports
     * whether the page opened, and any code other than 1000 falls back to the phone verification
     * screen. The second listener reports the login result: 1000 goes to loginWithToken, 1011 only
     * shows the innerDesc text, and any other code hides the loading indicator before showing it.
     */
    public void startKeyLogin() {
        OneKeyLoginManager.getInstance().setAuthThemeConfig(LoginDialogFactory.createLoginDialog(getApplicationContext()), null);
        OneKeyLoginManager.getInstance().setDebug(false);
        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String message) {
                try {
                    if (code != 1000) {
                        Intent intent = VerifyLoginActivity.newIntent(LoginActivity.this, shareCode, campaign, channel);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String message) {
                try {
                    if (code == 1000) {
                        // 登录操作
                        loginWithToken(code, message);
                    } else if (code == 1011) {
                        JSONObject data = new JSONObject(message);
                        String accessToken = data.optString("innerDesc");
                        AppUtils.showToast(accessToken);
                    } else {
                        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                        JSONObject data = new JSONObject(message);
                        String accessToken = data.optString("innerDesc");
                        AppUtils.showToast(accessToken);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });
    }
}
