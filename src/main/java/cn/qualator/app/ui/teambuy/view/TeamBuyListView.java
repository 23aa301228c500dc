/*
 * Callbacks for the team-buy list page. TeamBuyListPresenter raises onError only for the paged
 * list, never for the invite list delivered through showTeamBuyDetails.
 */
package cn.qualator.app.ui.teambuy.view;

import cn.qualator.app.model.bean.TeamBuy;
import cn.qualator.app.model.bean.TeamBuyDetails;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 限时团购列表；邀请我参与的团
 */
public interface TeamBuyListView {

    void showTeamBuyList(BaseResponse<List<TeamBuy>> response);

    void showTeamBuyDetails(BaseResponse<List<TeamBuyDetails>> response);

    void onError();
}
