/*
 * Loads the creator growth page: the grade and benefit table, and the task list. Each has its own
 * callback, and only the grade load also signals failure to the view.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.CreatorGradeEquity;
import cn.qualator.app.model.bean.CreatorTask;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.CreationGrowingView;

import java.util.List;

/**
 * 创作者成长中心：等级与权益、投稿任务
 */
public class CreationGrowingPresenter extends BasePresenter<CreationGrowingView> {

    public CreationGrowingPresenter(CreationGrowingView view) {
        super(view);
    }

    /**
     * Grade data goes to onGradesLoaded. A failure runs the observer's handling and then
     * view.onError.
     */
    public void loadGrades() {
        subscribe(model.getCreatorGrades(), new ApiObserver<List<CreatorGradeEquity>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<CreatorGradeEquity>> response) {
                view.onGradesLoaded(response);
            }

            // Calls super first so the shared error handling is not skipped before the view
            // reacts.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    /**
     * Same model call as the task centre's loadTasks, delivered here through onTasksLoaded. There
     * is no error callback.
     */
    public void loadTasks() {
        subscribe(model.getCreatorTasks(), new ApiObserver<List<CreatorTask>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<CreatorTask>> response) {
                view.onTasksLoaded(response);
            }
        });
    }
}
