/*
 * Data holder for one comment: its text, creation time, the author as a plain user string plus a
 * nickname and the package-level UserInfo, a praise count and flag, and replies held as a list of
 * the same type. Because the replies are the same type, the comments form a tree with no depth
 * limit.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class TrendComments {
    private String created_at;
    private String content;
    private String nickname;
    private int id;
    private int praise_num;
    /**
     * A String here, whereas TrendDetails keeps its user as an int, so values from the two cannot
     * be compared without a conversion.
     */
    private String user;
    private boolean praised;
    private UserInfo user_info;
    /**
     * Package-private rather than private, so other classes in this package can reach it directly
     * as well as through its accessors; it is null until set.
     */
    List<TrendComments> item_comments;

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getId() {
        return id;
    }

    public List<TrendComments> getItem_comments() {
        return item_comments;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public String getUser() {
        return user;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItem_comments(List<TrendComments> item_comments) {
        this.item_comments = item_comments;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }
}
