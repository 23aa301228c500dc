/*
 * Eight callbacks for the points center tab, each taking the full response of one request; none of
 * them reports errors.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.ScoreStore;
import cn.qualator.app.model.bean.SignDailyTask;
import cn.qualator.app.model.bean.SignGrade;
import cn.qualator.app.model.bean.SignInData;
import cn.qualator.app.model.bean.SignIntegral;
import cn.qualator.app.model.bean.UserPoint;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 积分中心（页签）：积分水滴、签到、等级、每日任务、积分商城
 */
public interface CenterView {

    void onUserPointsLoaded(BaseResponse<List<UserPoint>> response);

    void showSignIntegrals(BaseResponse<List<SignIntegral>> response);

    void showGradeInfo(BaseResponse<List<SignGrade>> response);

    void showSignInData(BaseResponse<List<SignInData>> response);

    void showDailyTasks(BaseResponse<List<SignDailyTask>> response);

    /**
     * type comes back with the goods list, so the view can tell which list a response belongs to.
     */
    void showGoodsList(BaseResponse<List<ScoreStore>> response, int type);

    /**
     * index is returned alongside the result and identifies which bubble was collected.
     */
    void onBubbleCollected(BaseResponse response, int index);

    void onReceiveIntegralResult(BaseResponse response);
}
