package cn.qualator.app.ui.community.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.CommunityInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.community.view.CommunityView;

import java.util.List;

/**
 * 社群列表P: the circles (as chat groups) of a tab, and joining one. The list screen's own
 * CommunityPresenter of the other version; that name serves CommunityInfoActivity here.
 */
public class CommunityGroupPresenter extends BasePresenter<CommunityView> {

    public CommunityGroupPresenter(CommunityView view) {
        super(view);
    }

    /**
     * tag 1 lists the circles the user has joined, 0 all of them.
     */
    public void loadCommunities(int tag, int page, int pageSize) {
        subscribe(model.getGroups(tag, page, pageSize), new ApiObserver<List<CommunityInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.showCommunities(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    public void joinCommunity(int groupId) {
        subscribe(model.joinGroup(groupId), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onJoinResult(result);
            }
        });
    }
}
