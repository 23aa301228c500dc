/*
 * Carries one activity's settings and progress as independent fields behind plain accessors;
 * ExpandCouponInfo holds one of these next to its coupon groups and users, and no method here
 * computes or checks anything.
 */
package cn.qualator.app.model.bean;

public class ExpandCouponActivityInfo {

    /**
     * Start and end times are kept as unparsed Strings, so any ordering or formatting is left to
     * the code that reads them.
     */
    private String activityEndTime;
    private int activityId;
    private String activityName;
    private String activityStartTime;
    private int activityState;
    private int activityType;
    /**
     * countdownSecond is a long while the other counts are ints; it is stored as given and does
     * not tick down by itself.
     */
    private long countdownSecond;
    /**
     * inviteNum and remainInviteNum are set on their own, so nothing here guarantees that the
     * remainder matches a total or stays at or above zero.
     */
    private int inviteNum;
    private int remainInviteNum;
    private int ruleId;
    /**
     * selected defaults to false and changes only through setSelected.
     */
    private boolean selected;

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public int getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public int getActivityState() {
        return activityState;
    }

    public int getActivityType() {
        return activityType;
    }

    public long getCountdownSecond() {
        return countdownSecond;
    }

    public int getInviteNum() {
        return inviteNum;
    }

    public int getRemainInviteNum() {
        return remainInviteNum;
    }

    public int getRuleId() {
        return ruleId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public void setActivityState(int activityState) {
        this.activityState = activityState;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setCountdownSecond(long countdownSecond) {
        this.countdownSecond = countdownSecond;
    }

    public void setInviteNum(int inviteNum) {
        this.inviteNum = inviteNum;
    }

    public void setRemainInviteNum(int remainInviteNum) {
        this.remainInviteNum = remainInviteNum;
    }

    public void setRuleId(int ruleId) {
        this.ruleId = ruleId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
