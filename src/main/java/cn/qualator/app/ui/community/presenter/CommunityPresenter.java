/*
 * Loads communities, community members and users for a CommunityMemberView. Each method subscribes
 * one model request and hands the whole BaseResponse to its own view method. Only the member load
 * overrides onError, so it is the only failure the view hears about through onError.
 */
package cn.qualator.app.ui.community.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.Community;
import cn.qualator.app.model.bean.CommunityMember;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.social.view.CommunityMemberView;

import java.util.List;

public class CommunityPresenter extends BasePresenter<CommunityMemberView> {

    public CommunityPresenter(CommunityMemberView view) {
        super(view);
    }


    public void loadCommunities(int is_group) {
        subscribe(model.getCommunityDetails(is_group), new ApiObserver<List<Community>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<Community>> data) {
                view.showCommunities(data);
            }
        });
    }

    public void loadCommunityMembers(int community, int page, int pageSize) {
        // The community id, page and pageSize go to getCommunityMembers unchanged; the caller owns
        // paging, and nothing here tracks the current page.
        subscribe(model.getCommunityMembers(community, page, pageSize), new ApiObserver<List<CommunityMember>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<CommunityMember>> data) {
                view.showCommunityMembers(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Runs after the base error handling.
                view.onError();
            }
        });
    }

    /**
     * Only a page number is sent to getUserInfo, with no page size, and failures are not reported
     * to the view.
     */
    public void loadUsers(int page) {
        subscribe(model.getUserInfo(page), new ApiObserver<List<UserBean>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<UserBean>> data) {
                view.showUsers(data);
            }
        });
    }
}
