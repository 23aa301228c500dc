/*
 * Drives the account-cancellation screen. Each public method builds a request from its arguments
 * and passes the model's observable, together with an ApiObserver, to subscribe. That observer's
 * handleResult forwards the BaseResponse to its own ProtocolCallback method: onProtocolList for
 * loadProtocol, onProtocolResult for sendSmsCode and onProtocolSaveResult for verifyCode. The view
 * can therefore tell the three replies apart only by which callback fires.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.ProtocolInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.ProtocolCallback;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Loads protocol entries, sends the SMS code and cancels the account with it for a ProtocolCallback.
 */
public class LogoutApplyPresenter extends BasePresenter<ProtocolCallback> {

    /**
     * The view goes to BasePresenter, and the observers below call back into it through the
     * inherited view field.
     */
    public LogoutApplyPresenter(ProtocolCallback view) {
        super(view);
    }

    public void loadProtocol(int pro_type) {
        // pro_type goes to getAgreement unchanged. The observer is typed for a ProtocolInfo list,
        // but handleResult passes on the whole BaseResponse.
        subscribe(model.getAgreement(pro_type),
                new ApiObserver<List<ProtocolInfo>>(context) {
                    @Override
                    protected void handleResult(BaseResponse data) {
                        view.onProtocolList(data);
                    }
                });
    }

    public void sendSmsCode(String mobile) {
        // JSONObject.put declares a checked JSONException, which is why the try is here. If
        // anything in the block throws, the stack trace is printed and no request or callback
        // follows, so the view hears nothing.
        try {
            JSONObject jsonObject = new JSONObject();
            // The body has one field, of the form {"mobile": <mobile>}. The number is sent as
            // given, with no check.
            jsonObject.put("mobile", mobile);
            subscribe(model.sendVerifyCode(JsonBodies.fromJsonObject(jsonObject)),
                    new ApiObserver<BaseResponse>(context) {
                        @Override
                        protected void handleResult(BaseResponse data) {
                            view.onProtocolResult(data);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the signed-in account with its SMS code. This body comes from a map, so unlike
     * sendSmsCode no checked exception needs catching.
     */
    public void verifyCode(String code) {
        Map<String, Object> map = new HashMap<>();
        // The body holds only the code; it names no account or mobile.
        map.put("code", code);
        subscribe(model.destroyAccount(JsonBodies.fromMap(map)),
                new ApiObserver<BaseResponse>(context) {
                    @Override
                    protected void handleResult(BaseResponse data) {
                        view.onProtocolSaveResult(data);
                    }
                });
    }

}
