/*
 * Bundles an ExpandCouponActivityInfo with a list of ExpandCouponGroup and a list of
 * ExpandCouponUser; the setters store the given references, so both lists are shared with whoever
 * passed them in and are null until set.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class ExpandCouponInfo {

    private ExpandCouponActivityInfo activityInfo;
    private List<ExpandCouponGroup> groups;
    private List<ExpandCouponUser> users;

    public ExpandCouponActivityInfo getActivityInfo() {
        return activityInfo;
    }

    public List<ExpandCouponGroup> getGroups() {
        return groups;
    }

    public List<ExpandCouponUser> getUsers() {
        return users;
    }

    public void setActivityInfo(ExpandCouponActivityInfo activityInfo) {
        this.activityInfo = activityInfo;
    }

    public void setGroups(List<ExpandCouponGroup> groups) {
        this.groups = groups;
    }

    public void setUsers(List<ExpandCouponUser> users) {
        this.users = users;
    }
}
