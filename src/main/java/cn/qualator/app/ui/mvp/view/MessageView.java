/*
 * Callbacks for the message page: unread counts, categories, group chats and chat partner info
 * arrive as typed lists, plus a raw read-state result and onError.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.GroupChatInfo;
import cn.qualator.app.model.bean.MessageCategory;
import cn.qualator.app.model.bean.MessageUnread;
import cn.qualator.app.model.bean.UserBasicInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 消息页：未读数、消息分类、群聊、聊天对象信息
 */
public interface MessageView {

    void onUnreadMessagesLoaded(BaseResponse<List<MessageUnread>> response);

    void onMessageCategoriesLoaded(BaseResponse<List<MessageCategory>> response);

    void onGroupChatsLoaded(BaseResponse<List<GroupChatInfo>> response);

    void onUserInfosLoaded(BaseResponse<List<UserBasicInfo>> response);

    /**
     * Updating read state returns only a raw BaseResponse with no typed data.
     */
    void onReadStateUpdated(BaseResponse response);

    void onError();
}
