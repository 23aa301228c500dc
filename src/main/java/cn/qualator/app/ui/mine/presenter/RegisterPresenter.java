/*
 * Sends verification codes and registers a phone account for a UserResultView. Both methods build
 * their body with org.json inside a try/catch, since JSONObject.put can throw. The request is then
 * subscribed and the result handed to showUserResult or showUserList.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.UserResultView;

import java.util.List;

import app.net.api.ApiObserver;
import app.util.JsonBodies;
import org.json.JSONObject;

public class RegisterPresenter extends BasePresenter<UserResultView> {
    public RegisterPresenter(UserResultView view) {
        super(view);
    }

    public void sendCode(String phone) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobile", phone);
            subscribe(model.sendVerifyCode(JsonBodies.fromJsonObject(jsonObject)),
                    new ApiObserver<BaseResponse>(context) {
                        @Override
                        protected void handleResult(BaseResponse result) {
                            view.showUserResult(result);
                        }
                    });
        } catch (Exception e) {
            // A failed body build only prints the stack trace. No request is sent and the view
            // gets no callback.
            e.printStackTrace();
        }
    }

    /**
     * A null string passed to JSONObject.put removes that key, so it is left out of the body.
     */
    public void register(int state, String phone, String password, String code, String inviteCode, String activity, String ct){
        try {
            JSONObject jsonObject = new JSONObject();
            // state is an int, so unlike the string fields it is always present in the body.
            jsonObject.put("state", state);
            jsonObject.put("mobile", phone);
            jsonObject.put("password", password);
            jsonObject.put("code", code);
            jsonObject.put("invite_code", inviteCode);
            jsonObject.put("activity", activity);
            jsonObject.put("ct", ct);
            // This uses the one-argument observer and a typed BaseResponse<List<UserBean>>. With
            // no onError override, a failed registration gets only the base error handling.
            subscribe(model.register(JsonBodies.fromJsonObject(jsonObject)),
                    new ApiObserver<List<UserBean>>(context) {
                        @Override
                        protected void handleResult(BaseResponse<List<UserBean>> result) {
                            view.showUserList(result);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
