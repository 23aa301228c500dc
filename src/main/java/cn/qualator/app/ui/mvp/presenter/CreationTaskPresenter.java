/*
 * Runs the creator task centre. Several independent loads cover profile, earnings, experience
 * progress, tasks and exemplary creators. Three writes follow or unfollow a user, collect a
 * finished task's experience, and claim a coupon. Follow and unfollow share one private helper,
 * and each write posts a small JSON body built from a map. Only the progress load reports failure
 * to the view.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.CreatorData;
import cn.qualator.app.model.bean.CreatorExemplar;
import cn.qualator.app.model.bean.CreatorTask;
import cn.qualator.app.model.bean.CreatorTaskSchedule;
import cn.qualator.app.model.bean.CreatorUserInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.CreationTaskView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 创作者任务中心：资料、收益、经验进度、任务与领取、优秀创作者与关注
 */
public class CreationTaskPresenter extends BasePresenter<CreationTaskView> {

    public CreationTaskPresenter(CreationTaskView view) {
        super(view);
    }

    /**
     * Creator profile, delivered through onUserInfoLoaded.
     */
    public void loadUserInfo() {
        subscribe(model.getCreatorUserInfo(), new ApiObserver<List<CreatorUserInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<CreatorUserInfo>> response) {
                view.onUserInfoLoaded(response);
            }
        });
    }

    /**
     * Earnings and statistics via getCreatorData.
     */
    public void loadCreatorData() {
        subscribe(model.getCreatorData(), new ApiObserver<List<CreatorData>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<CreatorData>> response) {
                view.onCreatorDataLoaded(response);
            }
        });
    }

    /**
     * Experience progress; this is the only load here with an error path to the view.
     */
    public void loadTaskSchedule() {
        subscribe(model.getCreatorTaskSchedule(), new ApiObserver<List<CreatorTaskSchedule>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<CreatorTaskSchedule>> response) {
                view.onTaskScheduleLoaded(response);
            }

            // Without it, a failed progress load would leave the view waiting with no signal.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    /**
     * Task list through onTaskListLoaded; failures get only the observer's handling.
     */
    public void loadTasks() {
        subscribe(model.getCreatorTasks(), new ApiObserver<List<CreatorTask>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<CreatorTask>> response) {
                view.onTaskListLoaded(response);
            }
        });
    }

    /**
     * Exemplary creators, whom the view can follow through follow and cancelFollow.
     */
    public void loadExemplars() {
        subscribe(model.getCreatorExemplars(), new ApiObserver<List<CreatorExemplar>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<CreatorExemplar>> response) {
                view.onExemplarListLoaded(response);
            }
        });
    }

    /**
     * Passes true into relevance, whose body carries it as the follow flag.
     */
    public void follow(int userId) {
        relevance(userId, true);
    }

    /**
     * Same request as follow with the flag false, so the reply arrives in the same onFollowChanged
     * callback.
     */
    public void cancelFollow(int userId) {
        relevance(userId, false);
    }

    /**
     * The target user id goes to bindRelevance as a separate argument, while the body holds only
     * the follow boolean. Both directions end in onFollowChanged, and the reply does not say which
     * direction was requested.
     */
    private void relevance(int userId, boolean follow) {
        Map<String, Object> map = new HashMap<>();
        map.put("follow", follow);
        subscribe(model.bindRelevance(JsonBodies.fromMap(map), userId), new ApiObserver(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onFollowChanged(response);
            }
        });
    }

    /**
     * 领取已完成任务的经验
     */
    public void receiveTask(int taskType) {
        // The body holds only taskType, so one call claims by task type, not by a specific task
        // record.
        Map<String, Object> map = new HashMap<>();
        map.put("taskType", taskType);
        subscribe(model.receiveCreatorTask(JsonBodies.fromMap(map)), new ApiObserver(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onTaskReceived(response);
            }
        });
    }

    /**
     * 经验满额后领取优惠券
     */
    public void receiveCoupon(int couponInfoId) {
        // The body carries couponInfoId alone. The reply goes to the general onActionSuccess
        // callback rather than a coupon-specific one.
        Map<String, Object> map = new HashMap<>();
        map.put("couponInfoId", couponInfoId);
        subscribe(model.receiveCreatorCoupon(JsonBodies.fromMap(map)), new ApiObserver(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onActionSuccess(response);
            }
        });
    }
}
