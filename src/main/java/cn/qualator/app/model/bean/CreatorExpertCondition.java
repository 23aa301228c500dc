/*
 * Holds four status flags, a grade name and a reason string as a plain bean with no logic; every
 * flag starts false and both strings start null until a setter fills them.
 */
package cn.qualator.app.model.bean;

public class CreatorExpertCondition {

    private boolean enabled;
    private String gradeName;
    private String reason;
    private boolean received;
    private boolean updatedAvatar; //是否已更新头像
    private boolean updatedNickname; //是否已更新昵称


    public String getGradeName() {
        return gradeName;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Boolean flags are read through is-prefixed getters rather than get-prefixed ones, so any
     * code that locates accessors by name must use that form.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public boolean isReceived() {
        return received;
    }

    public boolean isUpdatedAvatar() {
        return updatedAvatar;
    }

    public boolean isUpdatedNickname() {
        return updatedNickname;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReceived(boolean received) {
        this.received = received;
    }

    public void setUpdatedAvatar(boolean updatedAvatar) {
        this.updatedAvatar = updatedAvatar;
    }

    public void setUpdatedNickname(boolean updatedNickname) {
        this.updatedNickname = updatedNickname;
    }
}
