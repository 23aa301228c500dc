/*
 * Two callbacks for account switching; onUserInfoResult also gets a token string, so the view
 * receives it alongside the user info.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.LoginResult;
import cn.qualator.app.model.bean.UserBasicInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 切换账号：刷新令牌登录结果与切换后的用户信息
 */
public interface AccountListView {
    void onUserInfoResult(BaseResponse<List<UserBasicInfo>> response, String token);

    void onLoginResult(BaseResponse<List<LoginResult>> response);
}
