/*
 * Loads community data for a CommunityJoinView. Each method starts one model request and hands the
 * whole BaseResponse to a matching view method. Neither observer overrides onError, so a failed
 * request reaches the view through no callback and only ApiObserver's own handling runs.
 */
package cn.qualator.app.ui.community.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.Community;
import cn.qualator.app.model.bean.CommunityJoin;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.social.view.CommunityJoinView;

import java.util.List;

/**
 * Uses the same getCommunityDetails endpoint as CommunityPresenter.loadCommunities, but reports to a
 * CommunityJoinView.
 */
public class CommunityJoinPresenter extends BasePresenter<CommunityJoinView> {

    public CommunityJoinPresenter(CommunityJoinView view) {
        super(view);
    }


    public void loadCommunityList(int is_group) {
        subscribe(model.getCommunityDetails(is_group), new ApiObserver<List<Community>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<Community>> data) {
                view.showCommunities(data);
            }
        });
    }

    public void loadCommunityJoins(int category) {
        // The category argument is the only input to toggleCommunityJoin, and the CommunityJoin
        // list that comes back is shown through showJoinedCommunities.
        subscribe(model.toggleCommunityJoin(category), new ApiObserver<List<CommunityJoin>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<CommunityJoin>> data) {
                view.showJoinedCommunities(data);
            }
        });
    }

}
