/*
 * Registers a user by phone: register packs its arguments into a JSON object, sends it, and passes
 * the returned user list to UserPageView.showUserPage.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.UserPageView;
import app.net.api.ApiObserver;
import app.util.JsonBodies;

import java.util.List;

import org.json.JSONObject;

public class PhoneLoginPresenter extends BasePresenter<UserPageView> {
  public PhoneLoginPresenter(UserPageView view) {
    super(view);
  }

  public void register(
      final int state,
      String mobile,
      String password,
      String code,
      String inviteCode,
      String activity,
      String ct) {
    try {
      // Keys are snake_case where needed, so inviteCode goes out as invite_code; state is put as
      // an int and the rest as strings.
      JSONObject obj = new JSONObject();
      obj.put("state", state);
      obj.put("mobile", mobile);
      obj.put("password", password);
      obj.put("code", code);
      obj.put("invite_code", inviteCode);
      obj.put("activity", activity);
      obj.put("ct", ct);
      subscribe(
          model.register(JsonBodies.fromJsonObject(obj)),
          new ApiObserver<List<UserBean>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<UserBean>> response) {
              view.showUserPage(response);
            }
          });
    } catch (Exception e) {
      // If building the body throws, the request is never subscribed and the view gets no
      // callback; the error is only printed.
      e.printStackTrace();
    }
  }
}
