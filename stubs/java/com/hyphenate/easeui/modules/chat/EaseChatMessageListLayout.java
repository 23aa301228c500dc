// Stand-in for the Easemob UI kit (com.hyphenate.easeui): the messages of one conversation, one row each.
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseDateUtils;

import java.util.Date;

public class EaseChatMessageListLayout extends LinearLayout {
    private String conversationId;
    private Drawable avatarDefaultSrc;
    private int avatarShapeType;
    private int itemTextSize;
    private int timeTextSize;
    private boolean showNickname;

    public EaseChatMessageListLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    void init(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setAvatarDefaultSrc(Drawable src) {
        avatarDefaultSrc = src;
    }

    public void setAvatarShapeType(int shapeType) {
        avatarShapeType = shapeType;
    }

    public void setItemTextSize(int textSize) {
        itemTextSize = textSize;
    }

    public void setTimeTextSize(int textSize) {
        timeTextSize = textSize;
    }

    public void showNickname(boolean show) {
        showNickname = show;
    }

    /** Shows the conversation's messages and marks them read. */
    public void refreshMessages() {
        removeAllViews();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
        if (conversation == null) {
            return;
        }
        conversation.markAllMessagesAsRead();
        for (EMMessage message : conversation.getAllMessages()) {
            TextView time = new TextView(getContext());
            time.setText(EaseDateUtils.getTimestampString(getContext(), new Date(message.getMsgTime())));
            if (timeTextSize > 0) {
                time.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeTextSize);
            }
            TextView row = new TextView(getContext());
            String text = EaseCommonUtils.getMessageDigest(message, getContext());
            row.setText(showNickname ? message.getFrom() + ": " + text : text);
            if (itemTextSize > 0) {
                row.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize);
            }
            addView(time);
            addView(row);
        }
    }
}
