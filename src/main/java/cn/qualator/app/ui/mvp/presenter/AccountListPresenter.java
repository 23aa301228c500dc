/*
 * Switches accounts in two steps: loginByRefreshToken exchanges a stored refresh token for a login
 * result, then getUserInfo fetches basic info. getUserBasicInfo takes no account argument, so the
 * info comes from whatever session the model holds, which is why the view calls it after the login
 * result. The token argument is handed back with the result so the view can store it with that
 * account.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.LoginResult;
import cn.qualator.app.model.bean.UserBasicInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.AccountListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 切换账号：用保存的刷新令牌登录，再取该账号的基本信息
 */
public class AccountListPresenter extends BasePresenter<AccountListView> {

    public AccountListPresenter(AccountListView view) {
        super(view);
    }

    public void loginByRefreshToken(String refreshToken) {
        Map<String, Object> map = new HashMap<>();
        // grant_type is fixed to refresh_token, and only the token value varies per call.
        map.put("grant_type", "refresh_token");
        map.put("refresh_token", refreshToken);
        subscribe(model.getLoginToken(JsonBodies.fromMap(map)), new ApiObserver<List<LoginResult>>(context, true) {
            @Override
            protected void handleResult(BaseResponse<List<LoginResult>> result) {
                view.onLoginResult(result);
            }
        });
    }

    /**
     * token 为新的刷新令牌，原样交给回调存入账号列表
     */
    public void getUserInfo(String token) {
        subscribe(model.getUserBasicInfo(), new ApiObserver<List<UserBasicInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<UserBasicInfo>> result) {
                view.onUserInfoResult(result, token);
            }
        });
    }
}
