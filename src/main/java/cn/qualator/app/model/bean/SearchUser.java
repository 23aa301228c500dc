/*
 * Describes one user with id, nickname, avatar, remark, a fan count, a role number and two flags;
 * every field has a plain getter and setter, and no value is checked or derived from another.
 */
package cn.qualator.app.model.bean;

public class SearchUser {

    private int     authRole;
    /**
     * The boolean fields use is-prefixed getters (isAuthorized, isFollowed) rather than get, and
     * both read false on a new instance.
     */
    private boolean authorized;
    private String  avatar;
    private int     fansQuantity;
    private boolean followed;
    private String  nickname;
    private String  remark;
    /**
     * As a primitive int, an id that was never set reads 0, so a missing id and an id of 0 look
     * the same.
     */
    private int     userId;

    public int getAuthRole() {
        return authRole;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getFansQuantity() {
        return fansQuantity;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRemark() {
        return remark;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isAuthorized() {
        return authorized;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setAuthRole(int authRole) {
        this.authRole = authRole;
    }

    public void setAuthorized(boolean authorized) {
        this.authorized = authorized;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFansQuantity(int fansQuantity) {
        this.fansQuantity = fansQuantity;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
