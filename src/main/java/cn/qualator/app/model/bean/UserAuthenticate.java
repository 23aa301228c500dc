/*
 * Records a user's certification state as an auth role code, a certified flag, a nickname, a
 * platform certification value and a shop id, with plain accessors.
 */
package cn.qualator.app.model.bean;

public class UserAuthenticate {
    /**
     * An int code with no constants defined here; it stays 0 until set.
     */
    private int authRole;
    private boolean certified;
    private String nickname;
    /**
     * A boxed Integer, unlike the other ints, so it can be null and getPlatformCertified returns
     * null until set; unboxing it without a check throws NullPointerException.
     */
    private Integer platformCertified;
    private int shopId;
    private int userId;

    public int getAuthRole() {
        return this.authRole;
    }

    public String getNickname() {
        return this.nickname;
    }

    public Integer getPlatformCertified() {
        return this.platformCertified;
    }

    public int getShopId() {
        return this.shopId;
    }

    public int getUserId() {
        return this.userId;
    }

    public boolean isCertified() {
        return this.certified;
    }

    public void setAuthRole(int authRole) {
        this.authRole = authRole;
    }

    public void setCertified(boolean certified) {
        this.certified = certified;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPlatformCertified(Integer platformCertified) {
        this.platformCertified = platformCertified;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
