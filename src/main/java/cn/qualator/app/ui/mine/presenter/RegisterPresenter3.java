/*
 * Supports phone registration. sendSmsCode sends a mobile number to sendVerifyCode, and register
 * submits the number with a code and two password entries. The two replies reach ResultActionView
 * through different methods: showResult and showActionResult.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.ResultActionView;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import org.json.JSONObject;

public class RegisterPresenter3 extends BasePresenter<ResultActionView> {

    public RegisterPresenter3(ResultActionView view) {
        super(view);
    }

    /**
     * 发送手机验证码
     */
    public void sendSmsCode(String mobile) {
        try {
            JSONObject object = new JSONObject();
            object.put("mobile", mobile);
            super.subscribe(model.sendVerifyCode(JsonBodies.fromJsonObject(object)), new ApiObserver<BaseResponse>(context) {
                @Override
                protected void handleResult(BaseResponse response) {
                    view.showResult(response);
                }
            });
        } catch (Exception e) {
            // A JSONException from put is only printed, and the view gets no callback.
            e.printStackTrace();
        }
    }

    /**
     * 手机注册
     */
    public void register(String mobile, String code, String pass, String pass2) {
        try {
            // Both passwords are sent as typed. Nothing here checks that they match or that the
            // code is filled in.
            JSONObject object = new JSONObject();
            object.put("mobile", mobile);
            object.put("code", code);
            object.put("password", pass);
            object.put("confirm_password", pass2);
            super.subscribe(model.register(JsonBodies.fromJsonObject(object)), new ApiObserver<BaseResponse>(context) {
                @Override
                protected void handleResult(BaseResponse response) {
                    view.showActionResult(response);
                }
            });
        } catch (Exception e) {
            // As in sendSmsCode, an exception while building the body leaves the view without any
            // callback.
            e.printStackTrace();
        }
    }

}
