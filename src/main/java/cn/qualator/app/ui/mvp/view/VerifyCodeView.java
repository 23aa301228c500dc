/*
 * Callbacks a verification-code screen receives for each request it makes, each wrapped in a
 * BaseResponse that holds a list. onUserInfoLoaded, onTokenLoginResult and onOpenIdLoginResult
 * also receive a String next to the response, so the caller can pass a token or type through with
 * the result.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.LoginResult;
import cn.qualator.app.model.bean.UserBasicInfo;
import cn.qualator.app.model.bean.UserProfile;
import cn.qualator.app.model.bean.VerifyCode;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 验证码页（新版）：发送验证码、验证码/openid 登录、重置密码验证码校验、登录后的用户信息与资料
 */
public interface VerifyCodeView {
    void onUserInfoLoaded(BaseResponse<List<UserBasicInfo>> response, String token);

    void onTokenLoginResult(BaseResponse<List<LoginResult>> response, String type);

    void onMobileLoginResult(BaseResponse<List<LoginResult>> response);

    void onOpenIdLoginResult(BaseResponse<List<LoginResult>> response, String type);

    void onVerifyCodeSent(BaseResponse<List<VerifyCode>> response);

    void onResetCodeVerified(BaseResponse<List<LoginResult>> response);

    void onProfileFetched(BaseResponse<List<UserProfile>> response);
}
