/*
 * Holds a user profile: avatar and nickname strings, a numeric id and a uuid string, three integer
 * counters, one flag, and a CreatorGrade. CreatorExpert wraps it next to the application
 * condition.
 */
package cn.qualator.app.model.bean;

public class CreatorUserInfo {

    private String avatar;
    private int dynamicTotality;
    private int fansQuantity;
    /**
     * Held by reference and null until set, and its own pictureStyle may also be null, so a chain
     * such as getGrade().getPictureStyle() needs a check at each step.
     */
    private CreatorGrade grade;
    private int likedQuantity;
    private boolean materState;
    private String nickname;
    private int userId;
    private String uuid;

    public String getAvatar() {
        return avatar;
    }

    /**
     * Ints default to 0, so an unset counter reads the same as a real count of zero.
     */
    public int getDynamicTotality() {
        return dynamicTotality;
    }

    public int getFansQuantity() {
        return fansQuantity;
    }

    public CreatorGrade getGrade() {
        return grade;
    }

    public int getLikedQuantity() {
        return likedQuantity;
    }

    public String getNickname() {
        return nickname;
    }

    public int getUserId() {
        return userId;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isMaterState() {
        return materState;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDynamicTotality(int dynamicTotality) {
        this.dynamicTotality = dynamicTotality;
    }

    public void setFansQuantity(int fansQuantity) {
        this.fansQuantity = fansQuantity;
    }

    public void setGrade(CreatorGrade grade) {
        this.grade = grade;
    }

    public void setLikedQuantity(int likedQuantity) {
        this.likedQuantity = likedQuantity;
    }

    public void setMaterState(boolean materState) {
        this.materState = materState;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
