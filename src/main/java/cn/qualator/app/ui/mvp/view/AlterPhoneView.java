/*
 * Two callbacks for changing the phone number: the code request returns a list of code entries,
 * and the change itself returns a plain response.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.VerifyCode;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 更换手机号：发验证码、提交新号码
 */
public interface AlterPhoneView {

    void onGetCodeResult(BaseResponse<List<VerifyCode>> response);

    void onChangePhoneResult(BaseResponse response);
}
