/*
 * Loads the separate blocks of the points page (reward drops, sign-in grade, user points, sign-in
 * data, daily tasks, score store and lottery info) and claims a single reward drop. The loaders
 * share no state in this class, so their call order does not matter here, and each passes its raw
 * response to its own view callback. None of the observers overrides onError, so a failed request
 * gets only the base observer's handling and the view is never told about it.
 */
package cn.qualator.app.ui.sign.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.LotteryInfo;
import cn.qualator.app.model.bean.ScoreStore;
import cn.qualator.app.model.bean.SignDailyTask;
import cn.qualator.app.model.bean.SignGrade;
import cn.qualator.app.model.bean.SignInData;
import cn.qualator.app.model.bean.SignIntegral;
import cn.qualator.app.model.bean.SignIntegralType;
import cn.qualator.app.model.bean.UserPoint;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.sign.view.IntegralView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的积分：积分水滴、签到、等级、每日任务、积分商城、转盘
 */
public class IntegralPresenter extends BasePresenter<IntegralView> {

    public IntegralPresenter(IntegralView view) {
        super(view);
    }

    public void loadSignIntegral() {
        subscribe(model.getPointRewards(), new ApiObserver<List<SignIntegral>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<SignIntegral>> response) {
                view.onSignIntegral(response);
            }
        });
    }

    public void loadSignGrade() {
        subscribe(model.getSignGrade(), new ApiObserver<List<SignGrade>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<SignGrade>> response) {
                view.onSignGrade(response);
            }
        });
    }

    public void loadUserPoint() {
        subscribe(model.getUserPoint(), new ApiObserver<List<UserPoint>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<UserPoint>> response) {
                view.onUserPoint(response);
            }
        });
    }

    public void loadSignInData() {
        subscribe(model.getSignInData(), new ApiObserver<List<SignInData>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<SignInData>> response) {
                view.onSignInData(response);
            }
        });
    }

    public void loadDailyTask() {
        subscribe(model.getPointTasks(), new ApiObserver<List<SignDailyTask>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<SignDailyTask>> response) {
                view.onSignDailyTask(response);
            }
        });
    }

    /**
     * types 1 道具、2 优惠券，随结果带回
     */
    public void loadScoreStore(final int types, int page, int pageSize) {
        // types is final so the anonymous observer can capture it. Passing it back lets the view
        // tell which type a response answers when pages of both types have been requested.
        subscribe(model.getScoreStore(types, page, pageSize), new ApiObserver<List<ScoreStore>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<ScoreStore>> response) {
                view.onScoreStore(response, types);
            }
        });
    }

    public void loadLotteryInfo() {
        subscribe(model.getLotteryInfo(), new ApiObserver<List<LotteryInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<LotteryInfo>> response) {
                view.onLotteryInfo(response);
            }
        });
    }

    /**
     * 领取一个积分水滴；index 为水滴序号（1-6），随结果带回
     */
    public void receiveIntegral(int pointRewardLogId, final int index) {
        // The body carries only pointRewardLogId. The index is not sent; it is captured, which is
        // why it is final, and comes back in onReceiveIntegral so the view knows which drop to
        // update. Example: claiming log id 57 from drop 3 sends {"pointRewardLogId":57} and calls
        // back with index 3.
        Map<String, Object> map = new HashMap<>();
        map.put("pointRewardLogId", pointRewardLogId);
        subscribe(model.receivePointReward(JsonBodies.fromMap(map)), new ApiObserver<List<SignIntegralType>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<SignIntegralType>> response) {
                view.onReceiveIntegral(response, index);
            }
        });
    }
}
