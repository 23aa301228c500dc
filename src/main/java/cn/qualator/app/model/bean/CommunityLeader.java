/*
 * Describes a community's leader for display by id, nickname, avatar, description and a moments
 * count, with accessors that only store and return values. Unlike the avatar getter in
 * CommentSecond.UserInfo, getAvatar here returns the stored string unchanged.
 */
package cn.qualator.app.model.bean;

public class CommunityLeader {
    private String avatar;
    private String desc;
    private int id;
    private int moments_count;
    private String nickname;

    public String getAvatar() {
        return avatar;
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public int getMoments_count() {
        return moments_count;
    }

    public String getNickname() {
        return nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMoments_count(int moments_count) {
        this.moments_count = moments_count;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
