/*
 * Shows the phone number and the WeChat and QQ bind state, and links to changing the phone, the
 * password or cancelling the account. initData asks the presenter for bind info. onAccountBindInfo
 * keeps the WeChat and QQ entries and labels each button as unbind or bind. Tapping a bound
 * platform confirms, then calls presenter.unbindAccount. Tapping an unbound one starts that
 * platform's auth. WeChat's openid comes back as a WXGetOpenIdEvent, and QQ's comes through
 * authListener; both go to presenter.bindAccount. Successful unbind or cancel results re-fetch
 * bind info. The event-bus subscription lives from initView to onDestroy.
 */
package cn.qualator.app.ui.mine.activity;

import app.util.AppInstallChecker;
import app.util.AppUtils;
import app.account.UserManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import app.util.LogUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.model.bean.AccountBind;
import cn.qualator.app.model.event.WXGetOpenIdEvent;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mvp.presenter.AccountSecurityPresenter;
import cn.qualator.app.ui.mvp.view.AccountSecurityView;
import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.android.model.UserInfo;
import cn.jiguang.share.qqmodel.QQ;

import com.csdn.roundview.RoundTextView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：账号设置，包括绑定手机号，修改密码，第三方账号绑定，账号注销
 * {@link AlterPhoneActivity}
 */
public class AccountSecurityActivity extends BaseActivity<AccountSecurityPresenter> implements AccountSecurityView {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_phone_number)
    TextView txtPhoneNumber;

    @BindView(R.id.txt_qq)
    RoundTextView txt_qq;
    @BindView(R.id.txt_wx)
    RoundTextView txt_wx;
    /**
     * Both bind infos stay null until onAccountBindInfo succeeds. Until then, taps on the WeChat
     * and QQ buttons do nothing.
     */
    private AccountBind.BindInfo wechatBindInfo;//微信绑定信息
    private AccountBind.BindInfo qqBindInfo;//QQ绑定信息
    private IWXAPI wxApi;
    private CustomRoundDialog unbindDialog;

    public static Intent createIntent(Context context) {
        return new Intent(context, AccountSecurityActivity.class);
    }

    /**
     * Registered during field initialisation, as ActivityResultLauncher requires before the
     * activity starts. When the phone-change screen returns RESULT_OK, this screen closes too.
     */
    ActivityResultLauncher alterPhoneLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        finish();
                    }
                }
            });

    /**
     * The dialog is reused. The confirm listener is replaced on each call, so it unbinds the
     * authType of the button just tapped.
     */
    private void showUnbindDialog(int authType) {
        if (unbindDialog == null) {
            unbindDialog = new CustomRoundDialog(this, 2);
        }
        unbindDialog.setTitleText("确定要解绑吗？");
        unbindDialog.setTitleGravity(3);
        unbindDialog.setConfirmButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.unbindAccount(authType);
                unbindDialog.dismiss();
            }
        });

        unbindDialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unbindDialog.dismiss();
            }
        });
        unbindDialog.show();
    }

    /**
     * Only QQ is authorized through this listener. Action 1 sends the openid to bindAccount with
     * qqBindInfo's authType, action 8 only logs profile fields, and action 7 re-authorizes. So a
     * tap on an unbound QQ button that is already authorized locally runs removeAuthorize, then 7,
     * then authorize, then 1, then bind, which yields a fresh openid.
     */
    private AuthListener authListener = new AuthListener() {
        @Override
        public void onComplete(Platform platform, int action, BaseResponseInfo data) {
            LogUtils.log("onComplete:" + platform + ",action:" + action + ",data:" + data);
            switch (action) {
                //授权完成
                case 1: {
                    if (data instanceof AccessTokenInfo) {
                        long expiration = ((AccessTokenInfo) data).getExpiresIn();
                        String openid = ((AccessTokenInfo) data).getOpenid();
                        String toastMsg = "授权成功:" + data.toString();

                        LogUtils.log("openid:" + openid + ",expiration:" + expiration);
                        // If bind info has not loaded, the openid from a completed authorization
                        // is only logged and nothing is bound.
                        if (qqBindInfo != null) {
                            presenter.bindAccount(qqBindInfo.authType, openid);
                        }
                    }
                    break;
                }
                //获取用户信息
                case 8: {
                    if (data instanceof UserInfo) {
                        String openid = ((UserInfo) data).getOpenid();// 用户的openid
                        String name = ((UserInfo) data).getName();// 用户的名字
                        String imageUrl = ((UserInfo) data).getImageUrl();// 用户的头像
                        int gender = ((UserInfo) data).getGender();// 用户的性别
                        String originData = data.getOriginData();// 原完整数据内容。
                        String toastMsg = "获取个人信息成功:" + data.toString();

                        LogUtils.log("openid:" + openid + ",name:" + name + ",gender:" + gender + ",imageUrl:" + imageUrl);
                        LogUtils.log("originData:" + originData);
                    }
                    break;
                }
                //解除授权后重新授权
                case 7: {
                    String platformName = QQ.Name;
                    if (!JShareInterface.isAuthorize(platformName)) {
                        JShareInterface.authorize(platformName, authListener);
                    }
                    break;
                }
            }
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            LogUtils.log("onError:" + platform + ",action:" + action + ",error:" + error);
        }

        @Override
        public void onCancel(Platform platform, int action) {
            LogUtils.log("onCancel:" + platform + ",action:" + action);
        }
    };

    @Override
    protected AccountSecurityPresenter createPresenter() {
        return new AccountSecurityPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    public void initData() {
        super.initData();
        // Bind info is fetched once here. The presenter callbacks fetch it again after changes.
        presenter.getBindInfo();
    }

    @Override
    public void initView() {
        super.initView();
        // Paired with unregister in onDestroy so OnWXGetOpenIdEvent receives events only while
        // this activity exists.
        register(this);
        txtTitle.setText("账号与安全");
        String phoneNumber = UserManager.getPhoneNumber();
        txtPhoneNumber.setText(AppUtils.formatPhoneNumber(phoneNumber));
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    }

    @OnClick({R.id.img_back, R.id.rl_phone_number, R.id.rl_alter_password, R.id.txt_wx, R.id.txt_qq, R.id.rl_cancel_account})
    public void onClick(View view) {
        // intent is filled only by the password and cancel-account cases and is started after the
        // switch. Phone change goes through alterPhoneLauncher instead, so its result can close
        // this screen.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_phone_number:
                //修改绑定手机号
                if (AppUtils.isClickAllowed()) {
                    alterPhoneLauncher.launch(AlterPhoneActivity.newIntent(this));
                }
                break;
            case R.id.rl_alter_password:
                if (AppUtils.isClickAllowed()) {
                    //修改密码
                    intent = SettingPasswordActivity.newIntent(AccountSecurityActivity.this);
                }
                break;

            case R.id.txt_wx:
                //绑定微信
                if (AppUtils.isClickAllowed()) {
                    // Does nothing when bind info is missing. If bound, it asks to unbind. If
                    // unbound, it needs WeChat installed.
                    if (wechatBindInfo != null) {
                        if (wechatBindInfo.isBind) {
                            //解绑
                            showUnbindDialog(wechatBindInfo.authType);
                        } else {
                            //绑定
                            boolean isInstalledWeChat = AppInstallChecker.isWeChatInstalled();
                            if (isInstalledWeChat) {
                                // Asks WeChat for user-info authorization. This screen receives
                                // the resulting openid as a WXGetOpenIdEvent, handled below.
                                SendAuth.Req request = new SendAuth.Req();
                                request.scope = "snsapi_userinfo";
                                request.state = "wx_account_bind";
                                wxApi.sendReq(request);
                            } else {
                                AppUtils.showToast("您尚未安装微信");
                            }
                        }
                    }
                }
                break;
            case R.id.txt_qq:
                //绑定QQ账号
                if (AppUtils.isClickAllowed()) {
                    if (qqBindInfo != null) {
                        if (qqBindInfo.isBind) {
                            //解绑
                            showUnbindDialog(qqBindInfo.authType);
                        } else {
                            //绑定
                            boolean isInstalledQQ = AppInstallChecker.isQQInstalled();
                            if (isInstalledQQ) {
                                String platformName = QQ.Name;
                                // When QQ is already authorized, the grant is removed first.
                                // authListener's action 7 then authorizes again, so binding always
                                // uses a newly issued openid.
                                if (!JShareInterface.isAuthorize(platformName)) {
                                    JShareInterface.authorize(platformName, authListener);
                                } else {
                                    JShareInterface.removeAuthorize(platformName, authListener);
                                }
                            } else {
                                AppUtils.showToast("您尚未安装QQ");
                            }
                        }
                    }
                }
                break;
            //注销账号
            case R.id.rl_cancel_account:
                if (AppUtils.isClickAllowed()) {
                    intent = AccountCancelActivity.getStartIntent(this);
                }
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnWXGetOpenIdEvent(WXGetOpenIdEvent event) {
        String openId = event.getOpenId();
        if (!TextUtils.isEmpty(openId)) {
            if (wechatBindInfo != null) {
                presenter.bindAccount(wechatBindInfo.authType, openId);
            }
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
        unregister(this);
    }

    @Override
    public void onAccountBindInfo(BaseResponse<List<AccountBind>> response) {
        if (response.isSuccess()) {
            List<AccountBind> accountBinds = response.getData();
            if (accountBinds != null && accountBinds.size() > 0) {
                AccountBind bindInfo = accountBinds.get(0);
                if (bindInfo != null) {
                    wechatBindInfo = bindInfo.getWechatBindInfo();
                    qqBindInfo = bindInfo.getQqBindInfo();
                    if (wechatBindInfo != null && wechatBindInfo.isBind) {
                        txt_wx.setStrokeColor(ContextCompat.getColor(this, R.color.color_8BA3C7));
                        txt_wx.setTextColor(ContextCompat.getColor(this, R.color.color_8BA3C7));
                        txt_wx.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                        txt_wx.setText("解绑");
                    } else {
                        txt_wx.setStrokeColor(ContextCompat.getColor(this, R.color.white));
                        txt_wx.setTextColor(ContextCompat.getColor(this, R.color.white));
                        txt_wx.setBackgroundResource(R.drawable.btn_shape);
                        txt_wx.setText("绑定");
                    }
                    if (qqBindInfo != null && qqBindInfo.isBind) {
                        txt_qq.setStrokeColor(ContextCompat.getColor(this, R.color.color_8BA3C7));
                        txt_qq.setTextColor(ContextCompat.getColor(this, R.color.color_8BA3C7));
                        txt_qq.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                        txt_qq.setText("解绑");
                    } else {
                        txt_qq.setStrokeColor(ContextCompat.getColor(this, R.color.white));
                        txt_qq.setTextColor(ContextCompat.getColor(this, R.color.white));
                        txt_qq.setBackgroundResource(R.drawable.btn_shape);
                        txt_qq.setText("绑定");
                    }
                }

            }
        }
    }

    @Override
    public void onCancelAccountResult(BaseResponse response) {
        if (response.isSuccess()) {
            presenter.getBindInfo();
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onUnbindResult(BaseResponse response) {
        if (response.isSuccess()) {
            presenter.getBindInfo();
        }
    }
}
