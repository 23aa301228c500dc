/*
 * Loads pages of the limited-time team-buy list and the list of teams the user was invited to,
 * passing each raw response to the view. Only the paged list request forwards failures to
 * view.onError.
 */
package cn.qualator.app.ui.teambuy.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.TeamBuy;
import cn.qualator.app.model.bean.TeamBuyDetails;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.teambuy.view.TeamBuyListView;

import java.util.List;

/**
 * 限时团购列表；邀请我参与的团
 */
public class TeamBuyListPresenter extends BasePresenter<TeamBuyListView> {

    public TeamBuyListPresenter(TeamBuyListView view) {
        super(view);
    }

    public void loadTeamBuyList(int page, int pageSize) {
        subscribe(model.getTeamBuyList(page, pageSize), new ApiObserver<List<TeamBuy>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<TeamBuy>> response) {
                view.showTeamBuyList(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    public void loadTeamBuyDetails() {
        // This calls the model's invite request rather than a detail lookup, and it takes no
        // paging arguments. Errors stay with the base observer, so the view hears nothing when
        // this request fails.
        subscribe(model.getTeamBuyInvite(), new ApiObserver<List<TeamBuyDetails>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<TeamBuyDetails>> response) {
                view.showTeamBuyDetails(response);
            }
        });
    }
}
