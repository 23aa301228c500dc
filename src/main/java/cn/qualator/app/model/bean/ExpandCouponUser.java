/*
 * Describes one user entry by id, nickname, avatar, intro, text and a date-time String;
 * ExpandCouponInfo and FreeGifts both hold lists of it.
 */
package cn.qualator.app.model.bean;

public class ExpandCouponUser {

    /**
     * avatar starts as an empty String rather than null, unlike the other Strings, so getAvatar
     * returns non-null unless setAvatar is passed null.
     */
    private String avatar = "";
    private String dateTime;
    private String intro;
    private String nickname;
    private String text;
    private int userId;

    public String getAvatar() {
        return avatar;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getIntro() {
        return intro;
    }

    public String getNickname() {
        return nickname;
    }

    public String getText() {
        return text;
    }

    public int getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
