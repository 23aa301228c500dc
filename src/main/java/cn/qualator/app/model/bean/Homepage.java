/*
 * Holds a user's home page data: avatar, nickname, description, mobile, region, follower,
 * following and praise counts, and three flags. Only the avatar differs from a plain bean. The
 * getter returns what AppUtils.resizeOssImageUrl gives for the stored value, while the setter
 * stores the raw string.
 */
package cn.qualator.app.model.bean;

import app.util.AppUtils;

/**
 * 用户主页
 */
public class Homepage {
    private String avatar;
    /**
     * can_edit, is_expert and is_following all default to false, so an unfilled instance shows no
     * edit right, no expert mark and no following.
     */
    private boolean can_edit;
    private String desc;
    /**
     * Counts are ints and read 0 when never set.
     */
    private int follower_num;
    private int following_num;
    private boolean is_expert;
    private boolean is_following;
    private String mobile;
    private String nickname;
    private int praise_num;
    private String region;

    /**
     * The conversion runs on every read, not on write, so the field keeps the raw value from
     * setAvatar and repeated calls repeat the work; what a null avatar yields depends on that
     * utility.
     */
    public String getAvatar() {
        return AppUtils.resizeOssImageUrl(avatar);
    }

    public String getDesc() {
        return desc;
    }

    public int getFollower_num() {
        return follower_num;
    }

    public int getFollowing_num() {
        return following_num;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public String getRegion() {
        return region;
    }

    public boolean isCan_edit() {
        return can_edit;
    }

    public boolean isIs_expert() {
        return is_expert;
    }

    public boolean isIs_following() {
        return is_following;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCan_edit(boolean can_edit) {
        this.can_edit = can_edit;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFollower_num(int follower_num) {
        this.follower_num = follower_num;
    }

    public void setFollowing_num(int following_num) {
        this.following_num = following_num;
    }

    public void setIs_expert(boolean is_expert) {
        this.is_expert = is_expert;
    }

    public void setIs_following(boolean is_following) {
        this.is_following = is_following;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
