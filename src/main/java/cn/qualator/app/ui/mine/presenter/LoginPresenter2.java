/*
 * Builds a login request body from the caller's values, posts it through model.loginUser, and
 * hands the server's user list to the view.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.UserListCallback;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Login presenter. Token login and third-party login share model.loginUser and the onUserList
 * callback.
 */
public class LoginPresenter2 extends BasePresenter<UserListCallback> {

    public LoginPresenter2(UserListCallback view) {
        super(view);
    }

    /**
     * 令牌登录
     */
    public void loginByToken(int state, String token, String inviteCode, String activity, String wd) {
        // The body keys are state, token, invite_code, activity and ct, with wd sent under ct. A
        // null argument is still put into the map.
        Map<String, Object> map = new HashMap<>();
        map.put("state", state);
        map.put("token", token);
        map.put("invite_code", inviteCode);
        map.put("activity", activity);
        map.put("ct", wd);
        super.subscribe(model.loginUser(JsonBodies.fromMap(map)), new ApiObserver<List<UserBean>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<UserBean>> response) {
                view.onUserList(response);
            }
        });
    }

    /**
     * 登录第三方
     */
    public void loginByThirdParty(int state, String wxToken, String qqToken,
                                  String invite, String ad, String wd) {
        // The third-party form sends wx_code and qq_token in place of token. Both keys are always
        // put, even when one argument is null, so the body always has six entries.
        Map<String, Object> map = new HashMap<>();
        map.put("state", state);
        map.put("wx_code", wxToken);
        map.put("qq_token", qqToken);
        map.put("invite_code", invite);
        map.put("activity", ad);
        map.put("ct", wd);
        super.subscribe(model.loginUser(JsonBodies.fromMap(map)), new ApiObserver<List<UserBean>>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onUserList(response);
            }
        });
    }
}
