/*
 * Callbacks through which CommunityDetailsPresenter returns the group info and the results of
 * joining, leaving and entering the chat room.
 */
package cn.qualator.app.ui.community.view;

import cn.qualator.app.model.bean.CommunityInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 社群详情
 */
public interface CommunityDetailsView {

    void onCommunityInfoLoaded(BaseResponse<List<CommunityInfo>> response);

    void onJoinResult(BaseResponse response);

    void onQuitResult(BaseResponse response);

    void onChatReady(BaseResponse response);
}
