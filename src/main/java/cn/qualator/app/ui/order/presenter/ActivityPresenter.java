/*
 * Sends one integer activity value to the postActivity endpoint as a JSON body and passes the
 * server's BaseResponse to the view's onResult. Failures are left to ApiObserver's own handling;
 * the view gets no error callback.
 */
package cn.qualator.app.ui.order.presenter;

import app.util.JsonBodies;

import cn.qualator.app.model.response.BaseResponse;

import app.net.api.ApiObserver;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.callback.ResultView;

import java.util.HashMap;
import java.util.Map;

public class ActivityPresenter extends BasePresenter<ResultView> {

    public ActivityPresenter(ResultView view){
        super(view);
    }

    /**
     * The map holds only this one key, so a call with 3 sends the body {"activity": 3}.
     */
    public void submitActivity(int activity) {
        Map<String, Object> params = new HashMap<>();
        params.put("activity", activity);

        subscribe(model.postActivity(JsonBodies.fromMap(params)), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onResult(result);
            }
        });
    }
}
