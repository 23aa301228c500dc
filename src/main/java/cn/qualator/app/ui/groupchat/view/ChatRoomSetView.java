/*
 * Callbacks through which ChatRoomSetPresenter returns each request's raw BaseResponse, so the
 * implementer must check success and null data itself.
 */
package cn.qualator.app.ui.groupchat.view;

import cn.qualator.app.model.bean.Attention;
import cn.qualator.app.model.bean.CommunityInfo;
import cn.qualator.app.model.bean.CommunityMemberInfo;
import cn.qualator.app.model.bean.GroupChatStatus;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 群聊设置
 */
public interface ChatRoomSetView {

    /**
     * isMutual echoes the flag given to loadUsers, so one handler can fill either the mutual or
     * the following list.
     */
    void onAttentionsLoaded(BaseResponse<List<Attention>> attentions, boolean isMutual);

    void onMembersLoaded(BaseResponse<List<CommunityMemberInfo>> members);

    void onCommunityInfoLoaded(BaseResponse<List<CommunityInfo>> communityInfos);

    void onChatStatusLoaded(BaseResponse<List<GroupChatStatus>> chatStatus);

    void onLeaveGroupResult(BaseResponse response);

    void onSettingUpdated(BaseResponse response);
}
