/*
 * Reads third-party account bindings and binds or unbinds one for an AccountSecurityView. Each
 * method sends one request and hands the response to a single view callback. Failures get only the
 * base observer handling.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.AccountBind;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.AccountSecurityView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 账号安全：第三方账号绑定信息、绑定、解绑
 */
public class AccountSecurityPresenter extends BasePresenter<AccountSecurityView> {

    public AccountSecurityPresenter(AccountSecurityView view) {
        super(view);
    }

    public void getBindInfo() {
        subscribe(model.getAccountBinds(), new ApiObserver<List<AccountBind>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<AccountBind>> response) {
                view.onAccountBindInfo(response);
            }
        });
    }

    public void bindAccount(int authType, String openId) {
        Map<String, Object> map = new HashMap<>();
        // These keys are camelCase (authType, openId), unlike the snake_case bodies built by the
        // other presenters here.
        map.put("authType", authType);
        map.put("openId", openId);
        subscribe(model.bindThirdAccount(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                // A bind result is delivered through onCancelAccountResult, so the view must
                // handle bind outcomes in that callback.
                view.onCancelAccountResult(response);
            }
        });
    }

    public void unbindAccount(int authType) {
        Map<String, Object> map = new HashMap<>();
        // The body carries only authType, and the result goes to onUnbindResult.
        map.put("authType", authType);
        subscribe(model.unbindThirdAccount(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onUnbindResult(response);
            }
        });
    }
}
