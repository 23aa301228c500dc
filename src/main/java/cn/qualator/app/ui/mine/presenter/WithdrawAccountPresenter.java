/*
 * Binds withdrawal accounts for an UploadResultView. It posts one JSON body of action plus both
 * account fields and hands the response to showUploadResult.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.UploadResultView;

import java.util.HashMap;
import java.util.Map;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

public class WithdrawAccountPresenter extends BasePresenter<UploadResultView>{
    public WithdrawAccountPresenter(UploadResultView view) {
        super(view);
    }

    /**
     * Both account keys are always in the body, holding null if the caller passes null.
     */
    public void bindAccount(int action, String alipayAccount, String wechatAccount){
        Map<String, Object> maps = new HashMap<>();
        // Unlike the account strings, action is an int and can never be null in the body.
        maps.put("action", action);
        maps.put("alipay_account", alipayAccount);
        maps.put("wechat_account", wechatAccount);
        subscribe(model.bindAccount(JsonBodies.fromMap(maps)),
                new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.showUploadResult(result);
            }
        });
    }
}
