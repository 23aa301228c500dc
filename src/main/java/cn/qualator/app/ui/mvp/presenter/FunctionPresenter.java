/*
 * Loads one page of the offline activity list and passes the raw response to FunctionView, also
 * telling the view when the load fails.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.ActivityList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.FunctionView;

import java.util.List;

/**
 * 线下活动列表
 */
public class FunctionPresenter extends BasePresenter<FunctionView> {

    public FunctionPresenter(FunctionView view) {
        super(view);
    }

    public void loadActivityList(int page, int pageSize) {
        subscribe(model.getActivityList(page, pageSize), new ApiObserver<List<ActivityList>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<ActivityList>> result) {
                view.onActivityListLoaded(result);
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, then view.onError reports the failed page.
                super.onError(e);
                view.onError();
            }
        });
    }
}
