/*
 * Feeds a daily sign-in screen. It loads the daily sign-in info and the sign-in status, performs
 * the sign-in, and loads the current user. Each request forwards its BaseResponse to its own
 * SignCallback method, and no method reports errors to the view.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.PointsRecord;
import cn.qualator.app.model.bean.SignDaily;
import cn.qualator.app.model.bean.SignInfo;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.SignCallback;

import app.net.api.ApiObserver;

import java.util.List;

public class SignPresenter extends BasePresenter<SignCallback> {

    public SignPresenter(SignCallback view) {
        super(view);
    }

    /**
     * 加载签到天数
     */
    public void loadSignDays() {
        // The daily info comes back as a list of SignDaily and goes to onSignDaily unchanged.
        subscribe(model.getDailySignInfo(), new ApiObserver<List<SignDaily>>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onSignDaily(response);
            }
        });
    }

    /**
     * 加载签到信息
     */
    public void loadSignInfo() {
        subscribe(model.getSignInInfo(), new ApiObserver<List<SignInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onSignInfo(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 加载积分记录
     */
    public void loadPointsRecords() {
        // This calls model.signIn, and the reply, typed as points records, goes to
        // onPointsRecords. Each call sends a new sign-in request.
        subscribe(model.signIn(), new ApiObserver<BaseResponse<List<PointsRecord>>>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onPointsRecords(response);
            }
        });
    }

    /**
     * 加载用户列表
     */
    public void loadUserList() {
        // This is the same user request as CouponOrderPresenter.loadUserList, reported here
        // through onUserListResult.
        subscribe(model.getCurrentUserInfo(), new ApiObserver<List<UserBean>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<UserBean>> response) {
                view.onUserListResult(response);
            }
        });
    }
}
