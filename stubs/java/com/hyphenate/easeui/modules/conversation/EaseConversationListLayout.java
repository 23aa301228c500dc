// Stand-in for the Easemob UI kit (com.hyphenate.easeui): the conversation list, one row each.
package com.hyphenate.easeui.modules.conversation;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EaseConversationListLayout extends LinearLayout {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final List<EaseConversationInfo> data = new ArrayList<>();
    private OnItemClickListener listener;

    public EaseConversationListLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** The current account's conversations that have messages, latest first. */
    public void loadDefaultData() {
        List<EaseConversationInfo> infos = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            EMMessage last = conversation.getLastMessage();
            if (last != null) {
                EaseConversationInfo info = new EaseConversationInfo();
                info.setInfo(conversation);
                info.setTimestamp(last.getMsgTime());
                infos.add(info);
            }
        }
        Collections.sort(infos, (a, b) -> Long.compare(b.getTimestamp(), a.getTimestamp()));
        setData(infos);
    }

    public void setData(List<EaseConversationInfo> infos) {
        data.clear();
        data.addAll(infos);
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            // Each row is plain text of the id and digest; the kit's rows also show avatar, time
            // and unread count.
            TextView row = new TextView(getContext());
            Object info = data.get(i).getInfo();
            if (info instanceof EMConversation) {
                EMConversation conversation = (EMConversation) info;
                row.setText(conversation.conversationId() + ": "
                        + EaseCommonUtils.getMessageDigest(conversation.getLastMessage(), getContext()));
            }
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            });
            addView(row);
        }
    }

    public EaseConversationInfo getItem(int position) {
        return data.get(position);
    }

    public List<EaseConversationInfo> getData() {
        return new ArrayList<>(data);
    }
}
