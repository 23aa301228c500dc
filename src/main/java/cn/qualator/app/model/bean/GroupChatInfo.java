/*
 * Describes one group chat: avatar address, chat count, room id, group id and name, the current
 * settings and the member list. It is Serializable, and so is the nested settings class, but Java
 * serialization of an instance also needs the list and each UserInfo in it to be serializable, or
 * writing fails with NotSerializableException.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class GroupChatInfo implements Serializable {

    private String avatarUrl;
    private int chatQuantity;
    private String chatRoomId;
    private GroupChatSetting chatSetting;
    private int groupId;
    private String groupName;
    /**
     * Stored and returned by reference, so every caller shares the same list object.
     */
    private List<UserInfo> users;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getChatQuantity() {
        return chatQuantity;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public GroupChatSetting getChatSetting() {
        return chatSetting;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<UserInfo> getUsers() {
        return users;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setChatQuantity(int chatQuantity) {
        this.chatQuantity = chatQuantity;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public void setChatSetting(GroupChatSetting chatSetting) {
        this.chatSetting = chatSetting;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setUsers(List<UserInfo> users) {
        this.users = users;
    }

    /**
     * Exposes its five fields directly with no accessors, so any code holding the object can
     * change them.
     */
    public static class GroupChatSetting implements Serializable {
        public int chatSettingId;
        public boolean disturbed;
        public int groupId;
        public boolean topped;
        public int userId;
    }
}
