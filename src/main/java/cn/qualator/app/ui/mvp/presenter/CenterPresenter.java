/*
 * Drives the points-centre tab through independent loads: point balance, bubble rewards, sign-in
 * data, grade, daily tasks and the points store, plus one write that collects a bubble. Each
 * method pairs one model call with one view callback. Two of them echo a caller value (the store
 * type and the bubble index) back with the response, so the view can match the result to the part
 * of the screen that asked.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.ScoreStore;
import cn.qualator.app.model.bean.SignDailyTask;
import cn.qualator.app.model.bean.SignGrade;
import cn.qualator.app.model.bean.SignInData;
import cn.qualator.app.model.bean.SignIntegral;
import cn.qualator.app.model.bean.UserPoint;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.CenterView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分中心（页签）：积分水滴、签到、等级、每日任务、积分商城
 */
public class CenterPresenter extends BasePresenter<CenterView> {

    public CenterPresenter(CenterView view) {
        super(view);
    }

    /**
     * Takes no arguments and reports the user's point data through onUserPointsLoaded.
     */
    public void loadUserPoints() {
        subscribe(model.getUserPoint(), new ApiObserver<List<UserPoint>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<UserPoint>> response) {
                view.onUserPointsLoaded(response);
            }
        });
    }

    /**
     * Loads the collectable reward bubbles; the index later passed to collectBubble refers to
     * these.
     */
    public void loadSignIntegrals() {
        subscribe(model.getPointRewards(), new ApiObserver<List<SignIntegral>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<SignIntegral>> response) {
                view.showSignIntegrals(response);
            }
        });
    }

    /**
     * Grade information, reported separately from the sign-in data so either can be refreshed
     * alone.
     */
    public void loadGradeInfo() {
        subscribe(model.getSignGrade(), new ApiObserver<List<SignGrade>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<SignGrade>> response) {
                view.showGradeInfo(response);
            }
        });
    }

    /**
     * Sign-in status, delivered through showSignInData with no transformation.
     */
    public void loadSignInData() {
        subscribe(model.getSignInData(), new ApiObserver<List<SignInData>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<SignInData>> response) {
                view.showSignInData(response);
            }
        });
    }

    /**
     * Daily point tasks, which reach the view through showDailyTasks.
     */
    public void loadDailyTasks() {
        subscribe(model.getPointTasks(), new ApiObserver<List<SignDailyTask>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<SignDailyTask>> response) {
                view.showDailyTasks(response);
            }
        });
    }

    /**
     * type 1 道具、2 优惠券，随结果带回
     */
    public void loadScoreStore(final int type, int page, int pageSize) {
        // The type is final because the anonymous observer captures it. Passing it back with the
        // result lets the view tell which store list, for example type 2, has arrived.
        subscribe(model.getScoreStore(type, page, pageSize), new ApiObserver<List<ScoreStore>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<ScoreStore>> response) {
                view.showGoodsList(response, type);
            }
        });
    }

    /**
     * 领取一个积分水滴；index 为水滴序号（1-6），随结果带回
     */
    public void collectBubble(int pointRewardLogId, final int index) {
        // The server sees only pointRewardLogId. The index never leaves the app and is passed to
        // onBubbleCollected, so, for example, the bubble at index 3 can be removed once its reply
        // arrives.
        Map<String, Object> map = new HashMap<>();
        map.put("pointRewardLogId", pointRewardLogId);
        subscribe(model.receivePointReward(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onBubbleCollected(response, index);
            }
        });
    }
}
