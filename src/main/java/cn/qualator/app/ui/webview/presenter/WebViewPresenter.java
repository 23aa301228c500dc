/*
 * Reports an advertisement click from the web page as a tracking event. The response is ignored
 * and nothing reaches the view.
 */
package cn.qualator.app.ui.webview.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import java.util.HashMap;
import java.util.Map;

import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.webview.view.WebViewView;

public class WebViewPresenter extends BasePresenter<WebViewView> {

    // 埋点：事件 1（点击），对象类型 3（广告）
    private static final int EVENT_CLICK = 1;
    private static final int TYPE_ADVERTISE = 3;

    public WebViewPresenter(WebViewView view) {
        super(view);
    }

    /**
     * 上报广告点击，结果不回调页面
     */
    public void clickAdvertise(int advertiseId) {
        Map<String, Object> params = new HashMap<>();
        // Example: advertiseId 42 sends {"event_id":1,"event_type":3,"object_id":42}. The id is
        // the only value that changes between calls.
        params.put("event_id", EVENT_CLICK);
        params.put("event_type", TYPE_ADVERTISE);
        params.put("object_id", advertiseId);
        subscribe(model.reportBuriedPoint(JsonBodies.fromMap(params)), new ApiObserver<Object>(context) {
            @Override
            protected void handleResult(BaseResponse<Object> response) {
            }
        });
    }
}
