/*
 * Picks a chat-row view holder for each custom message by the event string of its body. It returns
 * null for other message types and for unknown events. Each holder wraps a newly built row that
 * gets the stored context and the isSender flag.
 */
package cn.qualator.app.ui.chat;

import android.content.Context;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.modules.chat.EaseChatMessageListLayout;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;

/**
 * The rows of this app's custom chat messages, by the event of their body: share cards (group invite,
 * question, product, trend) and user cards. Other messages keep the kit's rows.
 */
public class ChatRowProvider implements EaseChatMessageListLayout.CustomChatRowProvider {

    private final Context context;

    public ChatRowProvider(Context context) {
        this.context = context;
    }

    @Override
    public EaseChatRowViewHolder getCustomChatRow(EMMessage message, boolean isSender) {
        // The type check must come first, because only custom messages carry an
        // EMCustomMessageBody, and the cast below depends on it.
        if (message.getType() != EMMessage.Type.CUSTOM) {
            return null;
        }
        // Event names are matched exactly and case-sensitively, so an unlisted event falls to
        // default and also gets null.
        switch (((EMCustomMessageBody) message.getBody()).event()) {
            case "MessageShareCommon":
                // Every holder gets null as its second constructor argument, and a new row is
                // built for each call.
                return new EaseChatRoomShareViewHolder(new EaseChatRowShare(context, isSender), null);
            case "MessageShareQuestion":
                return new EaseChatShareQuestionViewHolder(new EaseChatRowShareQuestion(context, isSender), null);
            case "MessageShareProduct":
                return new EaseChatShareProductViewHolder(new EaseChatRowShareProduct(context, isSender), null);
            case "MessageShareTrend":
                return new EaseChatShareTrendViewHolder(new EaseChatRowShareTrend(context, isSender), null);
            case "userCard":
                return new EaseChatUserCardViewHolder(new EaseChatRowUserCard(context, isSender), null);
            default:
                return null;
        }
    }
}
