/*
 * Lists creator activities in two ways: all activities (or only the recommended ones), or the ones
 * the user has joined. Both requests feed the same onHotFunctionResult and the same onError, so
 * the callback itself does not say which list arrived, and the caller has to track which request
 * it started.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.HotFunction;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.HotFunctionView;

import java.util.List;

/**
 * 创作者活动中心：活动列表、我参与的
 */
public class HotFunctionPresenter extends BasePresenter<HotFunctionView> {

    public HotFunctionPresenter(HotFunctionView view) {
        super(view);
    }

    /**
     * 活动列表；recommended 为 1 时只要推荐的活动
     */
    public void loadActivities(int recommended) {
        // The flag goes to the model unchecked; any int other than 1 is passed through just the
        // same.
        subscribe(model.getCreatorActivities(recommended), new ApiObserver<List<HotFunction>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<HotFunction>> response) {
                view.onHotFunctionResult(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    public void loadJoinedActivities() {
        // Uses the same success and error callbacks as loadActivities, so the view handles both
        // lists identically.
        subscribe(model.getJoinedCreatorActivities(), new ApiObserver<List<HotFunction>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<HotFunction>> response) {
                view.onHotFunctionResult(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
