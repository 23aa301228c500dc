/*
 * Write-mostly record: the four profile values can only be set, not read back here, while the
 * group chat info has both a setter and a getter.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 聊天对象的昵称头像，按环信用户名保存在本地
 */
public class ChatUserBean implements Serializable {
    private String username;
    private String nickname;
    private String avatar;
    /**
     * Stored exactly as given; this class checks no range for the chat type.
     */
    private int chatType;
    /**
     * The only field with a getter, so it is the one value a reader can take back out of this bean
     * directly.
     */
    private GroupChatInfo chatRoomHome;

    public GroupChatInfo getChatRoomHome() {
        return chatRoomHome;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setChatRoomHome(GroupChatInfo chatRoomHome) {
        this.chatRoomHome = chatRoomHome;
    }
}
