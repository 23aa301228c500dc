/*
 * Holds a user id, nickname, avatar URL and follow flag, each with a plain getter and setter.
 */
package cn.qualator.app.model.bean;

public class CreatorExemplar {
    private String avatarUrl;
    private boolean followFlag;
    private String nickName;
    private int userId;

    /**
     * Starts avatarUrl non-null so its getter returns a string before any setter runs; nickName
     * gets no such default and stays null.
     */
    public CreatorExemplar() {
        avatarUrl = "";
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isFollowFlag() {
        return followFlag;
    }

    /**
     * Can still store null, which undoes the constructor's default.
     */
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setFollowFlag(boolean followFlag) {
        this.followFlag = followFlag;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
