/*
 * Requests verification codes and registers through QQ or WeChat for a FollowView. sendCode builds
 * its body with org.json. The two login methods each build a map of six keys that differ only in
 * the openid key name and the endpoint. Each result is passed unchanged to a different view
 * callback: showFollowResult, showFollowing or showFollowers.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.FollowView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.api.ApiObserver;
import app.util.JsonBodies;
import org.json.JSONObject;

public class LoginPresenter extends BasePresenter<FollowView> {
    public LoginPresenter(FollowView view) {
        super(view);
    }

    public void sendCode(String phone) {
        // JSONObject.put declares a checked JSONException, so the build is wrapped. If it fails,
        // the stack trace is printed and no request is made.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobile", phone);
            subscribe(model.sendVerifyCode(JsonBodies.fromJsonObject(jsonObject)),
                    new ApiObserver<BaseResponse>(context) {
                        @Override
                        protected void handleResult(BaseResponse result) {
                                view.showFollowResult(result);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The other five keys match loginByOpenId, so keep the two key sets in step.
     */
    public void loginByQq(String qqOpenid, String phone, String code, String invite, String activity, String ct){
        Map<String, Object> maps = new HashMap<>();
        // qq_openid is the only key that differs from the WeChat body, which uses openid.
        maps.put("qq_openid", qqOpenid);
        maps.put("mobile", phone);
        maps.put("code", code);
        maps.put("invite_code", invite);
        maps.put("activity", activity);
        maps.put("ct", ct);
        subscribe(model.registerByQq(JsonBodies.fromMap(maps)),
                new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.showFollowing(result);
            }
        });
    }

    /**
     * The response is typed as a list of UserBean and goes to showFollowers.
     */
    public void loginByOpenId(String openid, String phone, String code, String invite, String activity, String ct){
        Map<String, Object> maps = new HashMap<>();
        maps.put("openid", openid);
        maps.put("mobile", phone);
        maps.put("code", code);
        maps.put("invite_code", invite);
        maps.put("activity", activity);
        maps.put("ct", ct);
        subscribe(model.registerByWechat(JsonBodies.fromMap(maps)),
                new ApiObserver<List<UserBean>>(context, true) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.showFollowers(result);
            }
        });
    }
}
