/*
 * Pairs an EaseConversationInfo from the Hyphenate EaseUI library with two boolean flags.
 */
package cn.qualator.app.model.bean;

import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;

public class ChatMessage {
    private EaseConversationInfo conversationInfo;
    /**
     * The underscored names give accessors isIs_mute and isIs_top, so bean tools see properties
     * named is_mute and is_top; both start false.
     */
    private boolean is_mute;
    private boolean is_top;

    public EaseConversationInfo getConversationInfo() {
        return conversationInfo;
    }

    public boolean isIs_mute() {
        return is_mute;
    }

    public boolean isIs_top() {
        return is_top;
    }

    public void setConversationInfo(EaseConversationInfo conversationInfo) {
        this.conversationInfo = conversationInfo;
    }

    public void setIs_mute(boolean is_mute) {
        this.is_mute = is_mute;
    }

    public void setIs_top(boolean is_top) {
        this.is_top = is_top;
    }
}
