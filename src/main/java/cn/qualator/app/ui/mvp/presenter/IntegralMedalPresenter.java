/*
 * Fetches every sign-in grade list for the medal screen in one request and passes the response to
 * the view as it is. No grouping or filtering happens here.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.SignGradeList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.IntegralMedalView;

import java.util.List;

/**
 * 等级勋章：全部等级（按类别分组）
 */
public class IntegralMedalPresenter extends BasePresenter<IntegralMedalView> {

    public IntegralMedalPresenter(IntegralMedalView view) {
        super(view);
    }

    /**
     * Takes no parameters and does no paging, and failures are not forwarded to the view because
     * there is no onError override.
     */
    public void getSignGradeList() {
        subscribe(model.getSignGradeList(), new ApiObserver<List<SignGradeList>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<SignGradeList>> response) {
                view.showSignGrades(response);
            }
        });
    }
}
