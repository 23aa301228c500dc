/*
 * Lists chat conversations on top of EaseUI's conversation fragment and opens ChatActivity when a
 * conversation that is not a system one is tapped. initData checks the local conversation store.
 * When the store is empty it fetches conversations from the server and builds the list items
 * itself; otherwise it leaves loading to the parent. initListener and initView only delegate to
 * the parent.
 */
package cn.qualator.app.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;

import cn.qualator.app.ui.mine.activity.ChatActivity;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.manager.EaseSystemMsgManager;
import com.hyphenate.easeui.modules.conversation.EaseConversationListFragment;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConversationListFragment extends EaseConversationListFragment {

    @Override
    public void initData() {
        if (EMClient.getInstance().chatManager().getAllConversations().isEmpty()) {
            EMClient.getInstance().chatManager().asyncFetchConversationsFromServer(new EMValueCallBack<Map<String, EMConversation>>() {
                @Override
                public void onSuccess(Map<String, EMConversation> value) {
                    // Items follow the map's iteration order; nothing here sorts them.
                    List<EMConversation> emConversations = new ArrayList<>(value.values());
                    List<EaseConversationInfo> conversationInfos = new ArrayList<>();
                    if (!emConversations.isEmpty()) {
                        for (EMConversation conversation : emConversations){
                            EaseConversationInfo info = new EaseConversationInfo();
                            info.setInfo(conversation);
                            // A conversation without a last message keeps the item's default
                            // timestamp.
                            if (conversation.getLastMessage() != null) {
                                info.setTimestamp(conversation.getLastMessage().getMsgTime());
                            }
                            conversationInfos.add(info);
                        }
                    }
                    // The data is set even when the list is empty, so an empty server result shows
                    // an empty list.
                    conversationListLayout.setData(conversationInfos);
                }

                // A failed fetch is ignored and leaves the list as it was.
                @Override
                public void onError(int error, String errorMsg) {
                }
            });
        } else {
            super.initData();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }


    @Override
    public void onItemClick(View view, int position) {
        // The parent's handling runs first; the chat screen is opened after it.
        super.onItemClick(view, position);
        EaseConversationInfo conversationInfo = conversationListLayout.getItem(position);
        Object object = conversationInfo.getInfo();
        // Items whose payload is not an EMConversation get only the parent's handling.
        if(object instanceof EMConversation) {
            //判断是否为系统会话
            if(!EaseSystemMsgManager.getInstance().isSystemConversation((EMConversation) object)) {
                String conversationId = ((EMConversation)object).conversationId();
                int chatType = EaseCommonUtils.getChatType((EMConversation) object);
                // The conversation id and its chat type, derived from the conversation, are passed
                // on to start the chat screen.
                ChatActivity.start(mContext, conversationId, chatType);
            }
        }
    }

}
