package app.util;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ConversationSorter {
    private final ConversationComparator comparator = new ConversationComparator();

    public ConversationSorter() {
    }

    public void sort(List<EaseConversationInfo> conversationList) {
        Collections.sort(conversationList, comparator);
    }

    /**
     * Sorts with the newest last message first. Entries lacking a conversation or a last
     * message sort after the others and compare as equal among themselves. getInfo must return
     * an EMConversation, or the cast throws.
     */
    class ConversationComparator implements Comparator<EaseConversationInfo> {
        @Override
        public int compare(EaseConversationInfo conversation1, EaseConversationInfo conversation2) {
            EMConversation con1 = (EMConversation) conversation1.getInfo();
            EMConversation con2 = (EMConversation) conversation2.getInfo();
            EMMessage con01 = con1 == null ? null : con1.getLastMessage();
            EMMessage con02 = con2 == null ? null : con2.getLastMessage();
            if (con01 == null || con02 == null)
                return con01 == con02 ? 0 : (con01 == null ? 1 : -1);

            if (con01.getMsgTime() < con02.getMsgTime()) {
                return 1;
            } else if (con01.getMsgTime() > con02.getMsgTime()) {
                return -1;
            } else {
                return 0;
            }
        }
    }
}
