/*
 * Handles taps on a contact-card message. After the base class's handling, a custom message whose
 * event is userCard has its uid, avatar and nickname read from the body parameters. A non-empty
 * uid is compared with the signed-in user's id, and an empty or missing uid is logged as an error.
 */
package cn.qualator.app.ui.chat;

import android.view.View;

import androidx.annotation.NonNull;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.util.EMLog;

import java.util.Map;

public class EaseChatUserCardViewHolder extends EaseChatRowViewHolder {

    public EaseChatUserCardViewHolder(@NonNull View itemView, MessageListItemClickListener listener) {
        super(itemView, listener);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        super.onBubbleClick(message);
        if (message.getType() == EMMessage.Type.CUSTOM) {
            EMCustomMessageBody messageBody = ((EMCustomMessageBody) message.getBody());
            String event = messageBody.event();
            //判断事件类型
            if (event.equals("userCard")) {
                // This is the same parameter map that EaseChatRowUserCard reads when it draws the
                // card.
                Map<String, String> map = messageBody.getParams();
                String userId = map.get("uid");
                String avatar = map.get("avatar");
                String nickname = map.get("nickname");
                if (userId != null && userId.length() > 0) {
                    userId.equals(EMClient.getInstance().getCurrentUser());
                } else {
                    EMLog.e("ChatUserCardViewHolder", "onBubbleClick uId is empty");
                }
            }
        }
    }
}
