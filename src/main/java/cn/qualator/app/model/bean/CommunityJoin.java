/*
 * Holds only a membership flag, read through is_member() rather than the isIs_member() name that
 * Community uses.
 */
package cn.qualator.app.model.bean;

public class CommunityJoin {
    private boolean is_member;

    public boolean is_member() {
        return is_member;
    }

    public void setIs_member(boolean is_member) {
        this.is_member = is_member;
    }
}
