/*
 * Drives the community detail screen. Each public method sends one request through the model
 * inherited from BasePresenter, subscribes with an ApiObserver, and passes the BaseResponse to the
 * matching CommunityDetailsView callback. The view decides what success or failure means. None of
 * the methods overrides onError, so failures get only ApiObserver's own handling.
 */
package cn.qualator.app.ui.community.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.CommunityInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.community.view.CommunityDetailsView;

import java.util.List;

/**
 * 社群详情P: the circle's info, joining and leaving it, entering its chat room.
 */
public class CommunityDetailsPresenter extends BasePresenter<CommunityDetailsView> {

    public CommunityDetailsPresenter(CommunityDetailsView view) {
        super(view);
    }

    /**
     * Loads the group's info; the view receives the raw response and reads the CommunityInfo list
     * from it.
     */
    public void getGroupInfo(int groupId) {
        subscribe(model.getGroupInfo(groupId), new ApiObserver<List<CommunityInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onCommunityInfoLoaded(result);
            }
        });
    }

    public void joinGroup(int groupId) {
        subscribe(model.joinGroup(groupId), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onJoinResult(result);
            }
        });
    }

    public void quitGroup(int groupId) {
        subscribe(model.quitGroup(groupId), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onQuitResult(result);
            }
        });
    }

    /**
     * Requests entry to the group's chat room and leaves everything that follows to onChatReady.
     */
    public void joinChatRoom(int groupId) {
        subscribe(model.joinChatRoom(groupId), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onChatReady(result);
            }
        });
    }
}
