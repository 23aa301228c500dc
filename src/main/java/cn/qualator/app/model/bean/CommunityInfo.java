/*
 * Mutable Serializable holder for one group's details, its leader and its member list, with plain
 * getters and setters that store values unchanged. Leader and members use the nested CommunityUser
 * type, so serializing a CommunityInfo also serializes those objects. The int counts read 0 and
 * the boolean reads false until they are set.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class CommunityInfo implements Serializable {

    private int groupId;
    private String groupName;
    private String avatarUrl;
    private String backgroundUrl;
    private String groupCode;
    private String chatRoomId;
    /**
     * Read through isJoined rather than a get method, following the JavaBeans boolean convention;
     * defaults to false.
     */
    private boolean joined;
    private int memberQuantity;
    private int chatQuantity;
    private CommunityUser leader;
    private String intro;
    private int userId;
    /**
     * setUsers keeps the caller's list itself and getUsers returns that same reference, so changes
     * made through either are seen by this object. The list object must be serializable, or
     * serializing the enclosing object throws NotSerializableException. The list is null until
     * set.
     */
    private List<CommunityUser> users;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public int getChatQuantity() {
        return chatQuantity;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getIntro() {
        return intro;
    }

    public CommunityUser getLeader() {
        return leader;
    }

    public int getMemberQuantity() {
        return memberQuantity;
    }

    public int getUserId() {
        return userId;
    }

    public List<CommunityUser> getUsers() {
        return users;
    }

    public boolean isJoined() {
        return joined;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setChatQuantity(int chatQuantity) {
        this.chatQuantity = chatQuantity;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    public void setLeader(CommunityUser leader) {
        this.leader = leader;
    }

    public void setMemberQuantity(int memberQuantity) {
        this.memberQuantity = memberQuantity;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUsers(List<CommunityUser> users) {
        this.users = users;
    }

    /**
     * Static nested class, so its instances hold no reference to an enclosing CommunityInfo. It
     * must be Serializable because the leader and users fields hold it. Its fields are public with
     * no accessors and are read and written directly.
     */
    public static class CommunityUser implements Serializable {
        public String avatar;
        public int userId;
        public String nickname;
        public String intro;

    }
}
