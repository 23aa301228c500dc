// Stand-in for the Easemob UI kit (com.hyphenate.easeui): chat screen of one conversation (text messages).
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.List;

public class EaseChatFragment extends Fragment implements EaseChatExtendMenu.OnItemClickListener {
    protected Context mContext;
    protected EaseChatLayout chatLayout;
    protected String conversationId;
    protected int chatType = EaseCommonUtils.CHATTYPE_SINGLE;
    protected String historyMsgId;

    private final EMMessageListener messageListener = messages -> {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> chatLayout.getChatMessageListLayout().refreshMessages());
        }
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            conversationId = args.getString("conversationId");
            chatType = args.getInt("chatType", EaseCommonUtils.CHATTYPE_SINGLE);
            historyMsgId = args.getString("history_msg_id");
        }
        chatLayout = new EaseChatLayout(inflater.getContext());
        return chatLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    public void initView() {
        chatLayout.getChatMessageListLayout().init(conversationId);
        chatLayout.getChatInputMenu().extendMenuView().setOnItemClickListener(this);
        chatLayout.getChatInputMenu().sendButton().setOnClickListener(v -> {
            String text = chatLayout.getChatInputMenu().getPrimaryMenu().getEditText().getText().toString();
            if (!text.trim().isEmpty()) {
                sendTextMessage(text);
                chatLayout.getChatInputMenu().getPrimaryMenu().getEditText().setText("");
            }
        });
    }

    public void initData() {
        chatLayout.getChatMessageListLayout().refreshMessages();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    public void sendTextMessage(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, conversationId);
        message.setChatType(chatType == EaseCommonUtils.CHATTYPE_GROUP ? EMMessage.ChatType.GroupChat
                : chatType == EaseCommonUtils.CHATTYPE_CHATROOM ? EMMessage.ChatType.ChatRoom : EMMessage.ChatType.Chat);
        EMClient.getInstance().chatManager().sendMessage(message);
        chatLayout.getChatMessageListLayout().refreshMessages();
    }

    /**
     * Empty in this stub; the kit's fragment handles its built-in extend items, such as taking a
     * picture, in this method.
     */
    @Override
    public void onChatExtendMenuItemClick(View view, int itemId) {
    }

    public void onUserAvatarClick(String username) {
    }

    @Override
    public void onDestroy() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroy();
    }
}
