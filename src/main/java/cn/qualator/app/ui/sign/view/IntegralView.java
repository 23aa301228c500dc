/*
 * Receiving side of IntegralPresenter, with one callback per points-page request and each given
 * the raw BaseResponse. Two callbacks carry an extra int that the presenter passes through
 * untouched: onScoreStore gets the requested store type, and onReceiveIntegral gets the drop index
 * the caller supplied. There is no error callback, so failed loads never reach this interface.
 */
package cn.qualator.app.ui.sign.view;

import cn.qualator.app.model.bean.LotteryInfo;
import cn.qualator.app.model.bean.ScoreStore;
import cn.qualator.app.model.bean.SignDailyTask;
import cn.qualator.app.model.bean.SignGrade;
import cn.qualator.app.model.bean.SignInData;
import cn.qualator.app.model.bean.SignIntegral;
import cn.qualator.app.model.bean.SignIntegralType;
import cn.qualator.app.model.bean.UserPoint;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 我的积分：积分水滴、签到、等级、每日任务、积分商城、转盘
 */
public interface IntegralView {

    void onSignIntegral(BaseResponse<List<SignIntegral>> response);

    void onSignGrade(BaseResponse<List<SignGrade>> response);

    void onUserPoint(BaseResponse<List<UserPoint>> response);

    void onSignInData(BaseResponse<List<SignInData>> response);

    void onSignDailyTask(BaseResponse<List<SignDailyTask>> response);

    void onScoreStore(BaseResponse<List<ScoreStore>> response, int types);

    void onLotteryInfo(BaseResponse<List<LotteryInfo>> response);

    void onReceiveIntegral(BaseResponse<List<SignIntegralType>> response, int index);
}
