/*
 * Holds a user's profile as text fields, a sex code, visibility flags and a list of IdentityTag.
 * Every String field starts as an empty string, so a fresh profile returns "" rather than null
 * from those getters. The setters still accept null, and the getters then return it. tags, userId
 * and sex have no explicit default and start as null, 0 and 0.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class UserProfile implements Serializable {
    /**
     * The five flags ending in Showed are independent booleans defaulting to false, and nothing
     * here ties a flag to the value it names, for example birthdayShowed to birthday.
     */
    private boolean ageShowed;
    private String avatar = "";
    private String backgroundUrl = "";
    /**
     * Free text; nothing here parses it or checks its format.
     */
    private String birthday = "";
    private boolean birthdayShowed;
    private String city = "";
    private String intro = "";
    private String nickname = "";
    private String province = "";
    /**
     * An int code with no constants defined here; it stays 0 until set.
     */
    private int sex;
    private boolean sexShowed;
    private boolean starShowed;
    private boolean tagShowed;
    /**
     * The only reference field without a default, so getTags can return null on a fresh profile
     * while the String getters cannot.
     */
    private List<IdentityTag> tags;
    private int userId;
    /**
     * Kept as a String separate from the int userId, and the two are set independently.
     */
    private String uuid = "";

    public String getAvatar() {
        return this.avatar;
    }

    public String getBackgroundUrl() {
        return this.backgroundUrl;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public String getCity() {
        return this.city;
    }

    public String getIntro() {
        return this.intro;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getProvince() {
        return this.province;
    }

    public int getSex() {
        return this.sex;
    }

    /**
     * Returns the stored list itself, so edits the caller makes to it change this profile.
     */
    public List<IdentityTag> getTags() {
        return this.tags;
    }

    public int getUserId() {
        return this.userId;
    }

    public String getUuid() {
        return this.uuid;
    }

    public boolean isAgeShowed() {
        return this.ageShowed;
    }

    public boolean isBirthdayShowed() {
        return this.birthdayShowed;
    }

    public boolean isSexShowed() {
        return this.sexShowed;
    }

    public boolean isStarShowed() {
        return this.starShowed;
    }

    public boolean isTagShowed() {
        return this.tagShowed;
    }

    public void setAgeShowed(boolean ageShowed) {
        this.ageShowed = ageShowed;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBirthdayShowed(boolean birthdayShowed) {
        this.birthdayShowed = birthdayShowed;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSexShowed(boolean sexShowed) {
        this.sexShowed = sexShowed;
    }

    public void setStarShowed(boolean starShowed) {
        this.starShowed = starShowed;
    }

    public void setTagShowed(boolean tagShowed) {
        this.tagShowed = tagShowed;
    }

    public void setTags(List<IdentityTag> tags) {
        this.tags = tags;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
