/*
 * Holds one invited user for a list of invites: avatar, creation time, mobile number, nickname and
 * user id, each stored as given.
 */
package cn.qualator.app.model.bean;

public class InviteRecord {

    private String avatar;
    /**
     * Kept as a string and never parsed here, so sorting records by it compares text, not times.
     */
    private String createDateTime;
    private String mobile;
    private String nickname;
    /**
     * Defaults to 0 if never set, and nothing here treats 0 as absent.
     */
    private int userId;

    public String getAvatar() {
        return avatar;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public int getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreateDateTime(String createDateTime) {
        this.createDateTime = createDateTime;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
