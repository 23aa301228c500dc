// Stand-in for the Easemob UI kit (com.hyphenate.easeui): the messages of one conversation, one row each (custom
// messages in the rows the app provides).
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
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;

import java.util.Date;

public class EaseChatMessageListLayout extends LinearLayout {
    private String conversationId;
    private Drawable avatarDefaultSrc;
    private int avatarShapeType;
    private int itemTextSize;
    private int timeTextSize;
    private boolean showNickname;
    private CustomChatRowProvider customChatRowProvider;

    /** The app's own rows for messages the kit draws as text (custom messages such as share cards). */
    public interface CustomChatRowProvider {
        /** The row of the message, in its holder, or null to keep the plain row. */
        EaseChatRowViewHolder getCustomChatRow(EMMessage message, boolean isSender);
    }

    public EaseChatMessageListLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    void init(String conversationId) {
        this.conversationId = conversationId;
    }

    /**
     * The avatar default and shape are stored but never drawn, as these rows have no avatar; the
     * kit applies them to each row's avatar.
     */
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

    public void setCustomChatRowProvider(CustomChatRowProvider provider) {
        customChatRowProvider = provider;
    }

    /** Shows the conversation's messages and marks them read. */
    public void refreshMessages() {
        // Each refresh removes every row and builds a plain view per message again; the kit shows
        // the messages in a RecyclerView.
        removeAllViews();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
        if (conversation == null) {
            return;
        }
        conversation.markAllMessagesAsRead();
        int position = -1;
        for (EMMessage message : conversation.getAllMessages()) {
            position++;
            TextView time = new TextView(getContext());
            time.setText(EaseDateUtils.getTimestampString(getContext(), new Date(message.getMsgTime())));
            if (timeTextSize > 0) {
                time.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeTextSize);
            }
            EaseChatRowViewHolder custom = customChatRowProvider == null ? null
                    : customChatRowProvider.getCustomChatRow(message, message.direct() == EMMessage.Direct.SEND);
            if (custom != null) {
                custom.setData(message, position);
                addView(time);
                addView(custom.itemView);
                continue;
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
