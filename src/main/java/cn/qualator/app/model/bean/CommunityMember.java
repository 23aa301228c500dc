/*
 * Pairs a member's join date, kept as a string, with a MemberInfo.
 */
package cn.qualator.app.model.bean;

public class CommunityMember {
    private String date_joined;
    private MemberInfo member;

    public String getDate_joined() {
        return date_joined;
    }

    public MemberInfo getMember() {
        return member;
    }

    public void setDate_joined(String date_joined) {
        this.date_joined = date_joined;
    }

    public void setMember(MemberInfo member) {
        this.member = member;
    }

    /**
     * Exposes its four values as public fields with no accessors, so callers read and write them
     * directly.
     */
    public static class MemberInfo {
        public String avatar;
        public String desc;
        public int id;
        public String nickname;
    }
}
