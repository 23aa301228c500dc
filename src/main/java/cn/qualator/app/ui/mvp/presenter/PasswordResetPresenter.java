/*
 * Sends the phone number, SMS code and new password as one JSON body and passes the server's reply
 * to the view's onResetResult.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.PasswordResetView;

import java.util.HashMap;
import java.util.Map;

/**
 * 凭短信验证码重置密码
 */
public class PasswordResetPresenter extends BasePresenter<PasswordResetView> {

    public PasswordResetPresenter(PasswordResetView view) {
        super(view);
    }

    public void resetPassword(String phone, String verifyCode, String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("code", verifyCode);
        map.put("password", password);
        // The keys are mobile, code and password. The request goes through model.register, and
        // ApiObserver gets true as its second argument.
        subscribe(model.register(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onResetResult(result);
            }
        });
    }
}
