/*
 * Pairs two user ids, userId and beUserId, with a followed flag; the setters accept any values,
 * including two equal ids.
 */
package cn.qualator.app.model.bean;

public class UserFollowed {
    private int beUserId;
    private boolean followed;
    private int userId;

    public int getBeUserId() {
        return this.beUserId;
    }

    public int getUserId() {
        return this.userId;
    }

    public boolean isFollowed() {
        return this.followed;
    }

    public void setBeUserId(int beUserId) {
        this.beUserId = beUserId;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
