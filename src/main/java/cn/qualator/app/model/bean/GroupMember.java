/*
 * Pairs a leader record with a list of member records; the two are separate fields, and nothing
 * here keeps the leader in or out of the list.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class GroupMember {

    private CommunityMemberInfo leader;
    private List<CommunityMember> members;

    public CommunityMemberInfo getLeader() {
        return leader;
    }

    public List<CommunityMember> getMembers() {
        return members;
    }

    public void setLeader(CommunityMemberInfo leader) {
        this.leader = leader;
    }

    public void setMembers(List<CommunityMember> members) {
        this.members = members;
    }
}
