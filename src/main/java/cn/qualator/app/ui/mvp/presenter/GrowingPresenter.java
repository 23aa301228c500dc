/*
 * Serves the level screen with three reads: level info, growth tasks and growth-value detail. Each
 * is a no-argument request whose response goes to its own view callback. completeTask reports a
 * finished task to the server. The reads do not depend on one another and can run in any order.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.GrowingDetail;
import cn.qualator.app.model.bean.GrowingGuide;
import cn.qualator.app.model.bean.GrowingInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.GrowingView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的等级：等级与特权、成长任务、成长值明细，完成成长任务
 */
public class GrowingPresenter extends BasePresenter<GrowingView> {

    public GrowingPresenter(GrowingView view) {
        super(view);
    }

    public void loadGrowingInfo() {
        subscribe(model.getGrowingInfo(), new ApiObserver<List<GrowingInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<GrowingInfo>> response) {
                view.onGetGrowingInfo(response);
            }
        });
    }

    public void loadGrowingGuide() {
        subscribe(model.getGrowingGuide(), new ApiObserver<List<GrowingGuide>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<GrowingGuide>> response) {
                view.onGetGrowingGuide(response);
            }
        });
    }

    public void loadGrowingDetail() {
        subscribe(model.getGrowingDetail(), new ApiObserver<List<GrowingDetail>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<GrowingDetail>> response) {
                view.onGetGrowingDetail(response);
            }
        });
    }

    /**
     * 上报完成的成长任务（ruleCode），成长值由服务端记入
     */
    public void completeTask(String ruleCode) {
        // The body holds a single key, so ruleCode "X" becomes the map {ruleCode=X} before it is
        // turned into JSON.
        Map<String, Object> map = new HashMap<>();
        map.put("ruleCode", ruleCode);
        // handleResult is empty, so this presenter gives the view no callback for the task report.
        // A screen that wants fresh numbers afterwards has to call loadGrowingInfo or
        // loadGrowingDetail itself.
        subscribe(model.completeGrowingTask(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
            }
        });
    }
}
