/*
 * A user's id, nickname, avatar and creation time, read-only; the time is kept as the payload's
 * string, so any formatting happens in callers.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 用户基本信息
 */
public class UserBasicInfo implements Serializable {
    private int userId;
    private String nickname;
    private String avatar;
    private String createDateTime;

    public int getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }
}
