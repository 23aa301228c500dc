/*
 * Holds one group-buy participant: the activity id, the user id, an integer join role, a nickname
 * and an avatar URL. TeamBuy and TeamBuyDetails hold lists of these. All int fields read as 0 when
 * unset and the strings as null.
 */
package cn.qualator.app.model.bean;

public class TeamBuyUser {

    private int activityId;
    private String avatarUrl;
    private int joinRole;
    private int joinUser;
    private String nickName;

    public int getActivityId() {
        return activityId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getJoinRole() {
        return joinRole;
    }

    public int getJoinUser() {
        return joinUser;
    }

    public String getNickName() {
        return nickName;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setJoinRole(int joinRole) {
        this.joinRole = joinRole;
    }

    public void setJoinUser(int joinUser) {
        this.joinUser = joinUser;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
