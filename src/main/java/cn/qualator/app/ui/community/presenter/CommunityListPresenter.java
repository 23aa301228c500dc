/*
 * Loads community lists and tags for a CommunityTagView and calls toggleCommunityJoin. Each is one
 * model request whose BaseResponse goes to one view callback. Only loadCommunities reports
 * failures back through view.onError; the other two leave errors to ApiObserver's default
 * handling.
 */
package cn.qualator.app.ui.community.presenter;

import app.net.api.ApiObserver;
import cn.qualator.app.model.bean.Community;
import cn.qualator.app.model.bean.CommunityJoin;
import cn.qualator.app.model.bean.CommunityTag;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.social.view.CommunityTagView;

import java.util.List;

public class CommunityListPresenter extends BasePresenter<CommunityTagView> {
    public CommunityListPresenter(CommunityTagView view) {
        super(view);
    }

    public void  loadCommunities(int currentType,int type,int page) {
        // The three ints go straight to getCommunities. Page is not tracked here, so the caller
        // has to keep and advance it.
        subscribe(model.getCommunities(currentType,type,page), new ApiObserver<List<Community>>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.showCommunities(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    public void loadTags ( ){
        subscribe(model.getCommunityTags( ), new ApiObserver<List<CommunityTag>>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.showCommunityTags(response);
            }

        });
    }

    public void joinCommunity(int type) {
        // Sends type to toggleCommunityJoin and passes the returned CommunityJoin list to
        // showJoinedCommunities.
        subscribe(model.toggleCommunityJoin(type), new ApiObserver<List<CommunityJoin>>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.showJoinedCommunities(response);
            }
        });
    }
}
