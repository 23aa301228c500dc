/*
 * Carries a set of newcomer flags, a skip URL, an expiry value and a receive state, each stored
 * and returned unchanged through plain accessors with no checks.
 */
package cn.qualator.app.model.bean;

public class NewcomerInfo {

    /**
     * activitySkipUrl : activitySkipUrl
     * alertWindowsExpireTime : 0
     * alertWindowsFlag : true
     * hideNewPeopleFloorFlag : true
     * isOldUser : true
     * receiveState : 0
     */

    private String activitySkipUrl;
    /**
     * A long, so values past the int range fit; it stays 0 until set, and nothing here compares it
     * with a clock.
     */
    private long alertWindowsExpireTime;
    private boolean alertWindowsFlag;
    private boolean hideNewPeopleFloorFlag;
    /**
     * The field shares its name with the getter isOldUser, which compiles because Java keeps
     * fields and methods apart; the setter is named setOldUser and writes the field directly.
     */
    private boolean isOldUser;
    private int receiveState;

    public String getActivitySkipUrl() {
        return activitySkipUrl;
    }

    public long getAlertWindowsExpireTime() {
        return alertWindowsExpireTime;
    }

    public int getReceiveState() {
        return receiveState;
    }

    public boolean isAlertWindowsFlag() {
        return alertWindowsFlag;
    }

    public boolean isHideNewPeopleFloorFlag() {
        return hideNewPeopleFloorFlag;
    }

    public boolean isOldUser() {
        return isOldUser;
    }

    public void setActivitySkipUrl(String activitySkipUrl) {
        this.activitySkipUrl = activitySkipUrl;
    }

    public void setAlertWindowsExpireTime(long alertWindowsExpireTime) {
        this.alertWindowsExpireTime = alertWindowsExpireTime;
    }

    public void setAlertWindowsFlag(boolean alertWindowsFlag) {
        this.alertWindowsFlag = alertWindowsFlag;
    }

    public void setHideNewPeopleFloorFlag(boolean hideNewPeopleFloorFlag) {
        this.hideNewPeopleFloorFlag = hideNewPeopleFloorFlag;
    }

    public void setOldUser(boolean oldUser) {
        isOldUser = oldUser;
    }

    public void setReceiveState(int receiveState) {
        this.receiveState = receiveState;
    }

}
