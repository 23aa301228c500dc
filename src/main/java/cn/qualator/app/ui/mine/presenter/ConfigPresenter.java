/*
 * Sends the logout request through the inherited model and hands the BaseResponse to the view. The
 * presenter keeps no state of its own.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.ResultCallback;

import app.net.api.ApiObserver;

/**
 * Signs the user out and passes the response unchanged to ResultCallback.onResult.
 */
public class ConfigPresenter extends BasePresenter<ResultCallback> {

    public ConfigPresenter(ResultCallback view) {
        super(view);
    }

    /**
     * 退出登录
     */
    public void signOut() {
        // The view hears of this call only through handleResult. A failed logout is left to
        // ApiObserver's own error handling.
        subscribe(model.logoutUser(), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onResult(response);
            }
        });
    }

}
