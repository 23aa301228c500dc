/*
 * Handles taps on a shared-question bubble. The base class's handling runs first, then a custom
 * message's easeJumpUrl extension link is given to AdvertClickRouter, which chooses where to
 * navigate.
 */
package cn.qualator.app.ui.chat;

import app.util.AdvertClickRouter;

import android.view.View;

import androidx.annotation.NonNull;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;

public class EaseChatShareQuestionViewHolder extends EaseChatRowViewHolder {

    public EaseChatShareQuestionViewHolder(@NonNull View itemView, MessageListItemClickListener listener) {
        super(itemView, listener);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        super.onBubbleClick(message);
        // Non-custom messages receive only the base handling.
        if (message.getType() == EMMessage.Type.CUSTOM) {
            EMCustomMessageBody messageBody = ((EMCustomMessageBody) message.getBody());
            messageBody.event();
            String url = (String) message.ext().get("easeJumpUrl");
            AdvertClickRouter.route(getContext(), url);
        }
    }
}
