/*
 * Submits an identity certification (type, name and ID number) and loads the current user, passing
 * each server reply to the UserView. Both methods give a model call and an ApiObserver to the
 * inherited subscribe, and the observer's handleResult forwards the response to the view.
 */
package cn.qualator.app.ui.main.presenter;

import app.util.JsonBodies;

import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.callback2.UserView;

import java.util.List;

import org.json.JSONObject;

import app.net.api.ApiObserver;

public class CertificationPresenter extends BasePresenter<UserView> {
    public CertificationPresenter(UserView view) {
        super(view);
    }

    public void submitCertification(int certification_type,String name,String id_number){
        // JSONObject.put throws a checked JSONException, so the body is built inside the try. If
        // building fails, the stack trace is printed, nothing is sent and the view gets no
        // callback.
        try {
            JSONObject param = new JSONObject();
            param.put("certification_type", certification_type);
            param.put("name", name);
            param.put("id_number", id_number);

            subscribe(model.verifyUser(JsonBodies.fromJsonObject(param)), new ApiObserver<BaseResponse>(context) {
                @Override
                protected void handleResult(BaseResponse result) {
                    view.onResult(result);
                }
                // Only the base ApiObserver error handling runs here, so the view is never told
                // about a failed certification.
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void loadUsers() {
        subscribe(model.getCurrentUserInfo(), new ApiObserver<List<UserBean>>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onUserInfo(result);
            }
        });
    }

}
