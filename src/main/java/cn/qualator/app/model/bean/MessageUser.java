/*
 * Pairs an EaseUI user bean with a conversation info object. No constructor is declared, so both
 * start null, and each setter replaces one of them independently.
 */
package cn.qualator.app.model.bean;

import com.hyphenate.easeui.model.EaseUserBean;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;

public class MessageUser {

    private EaseUserBean easeUser;
    private EaseConversationInfo info;


    public EaseUserBean getEaseUser() {
        return easeUser;
    }

    public EaseConversationInfo getInfo() {
        return info;
    }

    public void setEaseUser(EaseUserBean easeUser) {
        this.easeUser = easeUser;
    }

    public void setInfo(EaseConversationInfo info) {
        this.info = info;
    }

}
