/*
 * One member of a group, read-only: an int user id plus the nickname and avatar shown for that
 * member.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 群成员
 */
public class CommunityMemberInfo implements Serializable {
    private int userId;
    private String nickname;
    private String avatar;

    public int getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
