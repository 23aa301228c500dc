/*
 * Handles the code-based sign-in flows: sending an SMS code, logging in with phone and code,
 * checking a reset code, and logging in or binding through an openid. It then loads the signed-in
 * user's info and profile. Every login variant posts to the same token request, told apart by
 * grant_type, and both openid paths share one private builder. Results go to one view callback per
 * request, and no error callback reaches the view.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.LoginResult;
import cn.qualator.app.model.bean.UserBasicInfo;
import cn.qualator.app.model.bean.UserProfile;
import cn.qualator.app.model.bean.VerifyCode;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.VerifyCodeView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 验证码页（新版）
 */
public class VerifyCodePresenter extends BasePresenter<VerifyCodeView> {

    public VerifyCodePresenter(VerifyCodeView view) {
        super(view);
    }

    /**
     * 发送短信验证码
     */
    public void sendVerifyCode(String phone) {
        // The phone goes under the key mobile, the same key that the login and reset requests use.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        subscribe(model.sendVerifyCode(JsonBodies.fromMap(map)), new ApiObserver<List<VerifyCode>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<VerifyCode>> result) {
                view.onVerifyCodeSent(result);
            }
        });
    }

    /**
     * 手机号 + 验证码登录（新号码即注册）
     */
    public void loginByCode(String phone, String code, String inviteCode, String activity, String ct) {
        Map<String, Object> map = new HashMap<>();
        // grant_type mobile_code selects the phone-code path of the shared token request.
        map.put("grant_type", "mobile_code");
        map.put("mobile", phone);
        map.put("code", code);
        // inviteCode, activity and ct are put in the body on every call, even when the caller has
        // none to pass.
        map.put("invite_code", inviteCode);
        map.put("activity", activity);
        map.put("ct", ct);
        subscribe(model.getLoginToken(JsonBodies.fromMap(map)), new ApiObserver<List<LoginResult>>(context, true) {
            @Override
            protected void handleResult(BaseResponse<List<LoginResult>> result) {
                view.onMobileLoginResult(result);
            }
        });
    }

    /**
     * 校验重置密码的验证码（不消耗验证码，重置时再次提交）
     */
    public void verifyResetCode(String phone, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("code", code);
        subscribe(model.checkCode(JsonBodies.fromMap(map)), new ApiObserver<List<LoginResult>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<LoginResult>> result) {
                view.onResetCodeVerified(result);
            }
        });
    }

    /**
     * 第三方 openid 绑定到已注册的手机号
     */
    public void openIdBind(String openId, String phone, String code, String inviteCode, String activity, String ct) {
        // Only the grant_type string differs between binding and login; openIdToken builds the
        // rest of the body.
        openIdToken("openid_bind", openId, phone, code, inviteCode, activity, ct);
    }

    /**
     * 第三方 openid 以手机号登录（新号码即注册）
     */
    public void openIdLogin(String openId, String phone, String code, String inviteCode, String activity, String ct) {
        openIdToken("openid_login", openId, phone, code, inviteCode, activity, ct);
    }

    /**
     * Builds the same body as loginByCode plus openid, with grant_type set to type. type is passed
     * on to the view, so one callback serves both bind and login.
     */
    private void openIdToken(String type, String openId, String phone, String code, String inviteCode, String activity, String ct) {
        Map<String, Object> map = new HashMap<>();
        map.put("grant_type", type);
        map.put("openid", openId);
        map.put("mobile", phone);
        map.put("code", code);
        map.put("invite_code", inviteCode);
        map.put("activity", activity);
        map.put("ct", ct);
        subscribe(model.getLoginToken(JsonBodies.fromMap(map)), new ApiObserver<List<LoginResult>>(context, true) {
            @Override
            protected void handleResult(BaseResponse<List<LoginResult>> result) {
                view.onOpenIdLoginResult(result, type);
            }
        });
    }

    /**
     * 当前登录用户的基本信息；refreshToken 原样交给回调，存入账号列表
     */
    public void fetchUserInfo(String refreshToken) {
        // refreshToken is not sent in the request; the observer captures it and returns it beside
        // the result.
        subscribe(model.getUserBasicInfo(), new ApiObserver<List<UserBasicInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<UserBasicInfo>> result) {
                view.onUserInfoLoaded(result, refreshToken);
            }
        });
    }

    /**
     * 当前登录用户的资料（含兴趣标签）
     */
    public void fetchUserProfile() {
        subscribe(model.getUserProfile(), new ApiObserver<List<UserProfile>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<UserProfile>> result) {
                view.onProfileFetched(result);
            }
        });
    }
}
