/*
 * Issues the network calls of the group chat settings screen and hands each BaseResponse unchanged
 * to the matching ChatRoomSetView callback. The calls cover the relationship search, group info,
 * my chat status, member pages, leaving the group and changing topped/disturbed. Each method
 * passes a request built by the inherited model to the inherited subscribe, with an ApiObserver
 * created on the inherited context. Judging success is left to the view. The calls are independent
 * of one another, and nothing is kept between them.
 */
package cn.qualator.app.ui.groupchat.presenter;

import app.util.JsonBodies;

import app.net.api.ApiObserver;
import cn.qualator.app.model.bean.Attention;
import cn.qualator.app.model.bean.CommunityInfo;
import cn.qualator.app.model.bean.CommunityMemberInfo;
import cn.qualator.app.model.bean.GroupChatStatus;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.groupchat.view.ChatRoomSetView;

import java.util.HashMap;
import java.util.List;

/**
 * 群聊设置P
 */
public class ChatRoomSetPresenter extends BasePresenter<ChatRoomSetView> {

    /**
     * view, model and context used below are not declared in this class, so they come from
     * BasePresenter.
     */
    public ChatRoomSetPresenter(ChatRoomSetView view) {
        super(view);
    }

    /**
     * 互关或关注的用户，按关键字搜索
     */
    public void loadUsers(int userId, boolean isMutual, String keyword, int page, int pageSize) {
        // isMutual picks the relation string, true giving "mutual" and false giving "following".
        // It is also passed back to the view, so one handler can tell which of the two lists the
        // page belongs to.
        subscribe(model.searchRelationships(userId, isMutual ? "mutual" : "following", keyword, page, pageSize),
                new ApiObserver<List<Attention>>(context, false) {
                    @Override
                    protected void handleResult(BaseResponse result) {
                        view.onAttentionsLoaded(result, isMutual);
                    }
                });
    }

    /**
     * 群信息
     */
    public void loadCommunityInfo(int groupId) {
        subscribe(model.getGroupInfo(groupId), new ApiObserver<List<CommunityInfo>>(context, false) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onCommunityInfoLoaded(result);
            }
        });
    }

    /**
     * 我在群聊中的置顶、免打扰状态
     */
    public void loadChatStatus(int groupId) {
        subscribe(model.getGroupChatSetting(groupId), new ApiObserver<List<GroupChatStatus>>(context, false) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onChatStatusLoaded(result);
            }
        });
    }

    /**
     * 群成员
     */
    public void loadMembers(int groupId, boolean excludeLeader, int page, int pageSize) {
        // excludeLeader, page and pageSize go into the request as given; paging is tracked by the
        // caller.
        subscribe(model.getGroupMembers(groupId, excludeLeader, page, pageSize), new ApiObserver<List<CommunityMemberInfo>>(context, false) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onMembersLoaded(result);
            }
        });
    }

    /**
     * 退出群聊
     */
    public void leaveGroup(int groupId) {
        // Unlike the four loaders, this call and updateChatSetting use the one-argument
        // ApiObserver constructor.
        subscribe(model.quitGroup(groupId), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onLeaveGroupResult(result);
            }
        });
    }

    /**
     * 置顶、免打扰：为空的不改
     */
    public void updateChatSetting(int groupId, Boolean topped, Boolean disturbed) {
        // Both keys are always put, even when null, because HashMap accepts null values; whether a
        // null survives in the body is up to JsonBodies.fromMap. Example: updateChatSetting(7,
        // true, null) builds {topped=true, disturbed=null}.
        HashMap<String, Object> map = new HashMap<>();
        map.put("topped", topped);
        map.put("disturbed", disturbed);
        subscribe(model.updateGroupChatSetting(groupId, JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onSettingUpdated(result);
            }
        });
    }
}
