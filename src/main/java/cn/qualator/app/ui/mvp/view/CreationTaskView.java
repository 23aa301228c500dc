/*
 * Callbacks for the creator task center. Five loaded callbacks each deliver one typed list for one
 * part of the page, three action callbacks take a raw BaseResponse, and onError covers failures.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.CreatorData;
import cn.qualator.app.model.bean.CreatorExemplar;
import cn.qualator.app.model.bean.CreatorTask;
import cn.qualator.app.model.bean.CreatorTaskSchedule;
import cn.qualator.app.model.bean.CreatorUserInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 创作者任务中心：我的资料与收益、经验进度、任务、优秀创作者
 */
public interface CreationTaskView {

    void onUserInfoLoaded(BaseResponse<List<CreatorUserInfo>> response);

    void onCreatorDataLoaded(BaseResponse<List<CreatorData>> response);

    void onTaskScheduleLoaded(BaseResponse<List<CreatorTaskSchedule>> response);

    void onTaskListLoaded(BaseResponse<List<CreatorTask>> response);

    void onExemplarListLoaded(BaseResponse<List<CreatorExemplar>> response);

    /**
     * Follow, task receipt and other action results arrive as raw BaseResponse, so they carry no
     * typed data list.
     */
    void onFollowChanged(BaseResponse response);

    void onTaskReceived(BaseResponse response);

    void onActionSuccess(BaseResponse response);

    void onError();
}
