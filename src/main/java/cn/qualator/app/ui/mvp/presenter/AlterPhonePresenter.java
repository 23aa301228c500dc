/*
 * Changes the account's phone number in two steps: sendChangePhoneCode requests a verification
 * code for the new number, then changePhone submits that number with the code the user entered.
 * Each result goes to its own AlterPhoneView callback.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.VerifyCode;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.AlterPhoneView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 更换手机号：发验证码、提交新号码
 */
public class AlterPhonePresenter extends BasePresenter<AlterPhoneView> {

    public AlterPhonePresenter(AlterPhoneView view) {
        super(view);
    }

    public void sendChangePhoneCode(String mobile) {
        Map<String, Object> map = new HashMap<>();
        // Only the mobile number is sent for the code request.
        map.put("mobile", mobile);
        subscribe(model.sendVerifyCode(JsonBodies.fromMap(map)), new ApiObserver<List<VerifyCode>>(context, true) {
            @Override
            protected void handleResult(BaseResponse<List<VerifyCode>> response) {
                view.onGetCodeResult(response);
            }
        });
    }

    public void changePhone(String mobile, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        // The presenter keeps no field between the two calls, so the view must hold the number
        // itself and pass it again here with the code.
        map.put("code", code);
        subscribe(model.changeMobile(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onChangePhoneResult(response);
            }
        });
    }
}
