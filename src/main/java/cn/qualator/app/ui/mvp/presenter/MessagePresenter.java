/*
 * Supplies the message page: unread counts and message categories, marking notifications read, the
 * user's group chats, and user details for chat partners. The IDs for the partner lookup come from
 * the Hyphenate chat SDK's local conversations and are joined into one comma-separated string, so
 * a single request covers them all. Every observer here is built with false as its second
 * argument, and every response goes straight to a view callback.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.util.JsonBodies;

import app.net.api.ApiObserver;
import cn.qualator.app.model.bean.GroupChatInfo;
import cn.qualator.app.model.bean.MessageCategory;
import cn.qualator.app.model.bean.MessageUnread;
import cn.qualator.app.model.bean.UserBasicInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.MessageView;

import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 消息页P
 */
public class MessagePresenter extends BasePresenter<MessageView> {

    public MessagePresenter(MessageView view) {
        super(view);
    }

    /**
     * 未读总数和消息分类
     */
    public void loadUnreadMessages() {
        // Two independent requests start here, so the unread count and the categories can reach
        // the view in either order. Only the category request calls view.onError on failure.
        subscribe(model.getMessageUnread(), new ApiObserver<List<MessageUnread>>(context, false) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onUnreadMessagesLoaded(result);
            }
        });
        subscribe(model.getMessageCategories(), new ApiObserver<List<MessageCategory>>(context, false) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onMessageCategoriesLoaded(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    /**
     * 标为已读：单条消息，或整类；都为空时全部已读
     */
    public void markAllRead(Integer messageNotificationId, List<Integer> categoryIds) {
        // Both keys are always put in, even when null, so markAllRead(5, null) builds
        // message_notification_id=5 and category_ids=null.
        HashMap<String, Object> map = new HashMap<>();
        map.put("message_notification_id", messageNotificationId);
        map.put("category_ids", categoryIds);
        subscribe(model.readNotifications(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context, false) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onReadStateUpdated(result);
            }
        });
    }

    /**
     * 我加入的群聊
     */
    public void loadGroupChats() {
        subscribe(model.getGroupChats(), new ApiObserver<List<GroupChatInfo>>(context, false) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onGroupChatsLoaded(result);
            }
        });
    }

    /**
     * 本机会话对方的用户信息
     */
    public void loadUserInfos() {
        // Copies the keys of the SDK's conversation map, which are conversation IDs, into a new
        // list. With no local conversations, the lookup is still sent, with an empty ID string.
        loadGroupChatDetails(new ArrayList<>(EMClient.getInstance().chatManager().getAllConversations().keySet()));
    }

    /**
     * 按会话ID查询用户信息
     */
    public void loadGroupChatDetails(List<String> conversationIds) {
        // Joins the IDs with commas and no trailing separator: ["a", "b", "c"] gives "a,b,c", and
        // an empty list gives "". The first ID is appended bare because the builder is still empty
        // at that point.
        StringBuilder ids = new StringBuilder();
        for (String id : conversationIds) {
            ids.append(ids.length() == 0 ? id : "," + id);
        }
        subscribe(model.getChatUserInfos(ids.toString()), new ApiObserver<List<UserBasicInfo>>(context, false) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onUserInfosLoaded(result);
            }
        });
    }
}
