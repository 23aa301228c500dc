/*
 * Holds one user's settings for one group: setting id, group id, user id and the disturbed and
 * topped flags. It keeps the same five fields as GroupChatInfo.GroupChatSetting, but private
 * behind accessors and without Serializable.
 */
package cn.qualator.app.model.bean;

public class GroupChatStatus {

    private int chatSettingId;
    /**
     * Both flags start as false until set.
     */
    private boolean disturbed;
    private int groupId;
    private boolean topped;
    private int userId;

    public int getChatSettingId() {
        return chatSettingId;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isDisturbed() {
        return disturbed;
    }

    public boolean isTopped() {
        return topped;
    }

    public void setChatSettingId(int chatSettingId) {
        this.chatSettingId = chatSettingId;
    }

    public void setDisturbed(boolean disturbed) {
        this.disturbed = disturbed;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setTopped(boolean topped) {
        this.topped = topped;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
