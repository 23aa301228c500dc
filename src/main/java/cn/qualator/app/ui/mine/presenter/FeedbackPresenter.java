/*
 * Submits a feedback or report made of a text description and a list of picture strings, and
 * passes the server's reply to ResultPageView.showResult.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.ResultPageView;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import java.util.HashMap;
import java.util.List;

public class FeedbackPresenter extends BasePresenter<ResultPageView> {

    public FeedbackPresenter(ResultPageView view) {
        super(view);
    }

    /**
     * 提交举报反馈
     */
    public void submitFeedback(String desc, List<String> pics) {
        // HashMap accepts null values, so a null desc or pics is still put into the map. How it is
        // written into the body is up to JsonBodies.fromMap.
        HashMap<String, Object> map = new HashMap<>();
        map.put("desc", desc);
        map.put("pictures", pics);
        subscribe(model.submitFeedback(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.showResult(response);
            }
        });
    }
}
