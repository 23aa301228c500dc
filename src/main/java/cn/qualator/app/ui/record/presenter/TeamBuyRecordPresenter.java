/*
 * Fetches one page of the user's team-buy records through the inherited model and hands the raw
 * response to the view. Failures go through the observer's own onError first, then reach the view
 * as a bare onError.
 */
package cn.qualator.app.ui.record.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.TeamBuy;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.record.view.TeamBuyRecordView;

import java.util.List;

/**
 * 我的拼团记录
 */
public class TeamBuyRecordPresenter extends BasePresenter<TeamBuyRecordView> {

    public TeamBuyRecordPresenter(TeamBuyRecordView view) {
        super(view);
    }

    public void loadTeamBuyRecords(int page, int pageSize) {
        subscribe(model.getTeamBuyRecords(page, pageSize), new ApiObserver<List<TeamBuy>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<TeamBuy>> response) {
                view.showTeamBuyRecords(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
