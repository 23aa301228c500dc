/*
 * Callbacks for the creator growth page: the grade-and-equity list and the submission task list
 * arrive separately, and onError reports a failed load.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.CreatorGradeEquity;
import cn.qualator.app.model.bean.CreatorTask;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 创作者成长中心：等级与权益、投稿任务
 */
public interface CreationGrowingView {

    void onGradesLoaded(BaseResponse<List<CreatorGradeEquity>> data);

    void onTasksLoaded(BaseResponse<List<CreatorTask>> data);

    void onError();
}
