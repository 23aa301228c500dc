/*
 * Holds one comment with its author, praise and reply counts, plus page and isExpand. Comment and
 * its nested UserInfo both implement Serializable, so an instance can pass through Java
 * serialization as long as the types of the fields it holds allow it.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * @description Comment information
 */

public class Comment implements Serializable {

    private int id;
    private String content;
    private boolean is_top;
    private String created_at;
    private UserInfo user_info;
    private int praise_num;
    private int sub_comments_num;
    private boolean praised;

    /**
     * Starts at 0, and only setPage changes it.
     */
    private int page = 0;

    /**
     * Defaults to false; it is read via isExpand and written via setExpand.
     */
    private boolean isExpand;

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getId() {
        return id;
    }

    public int getPage() {
        return page;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public int getSub_comments_num() {
        return sub_comments_num;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * The accessor keeps the is_ prefix of is_top.
     */
    public boolean isIs_top() {
        return is_top;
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

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_top(boolean is_top) {
        this.is_top = is_top;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public void setSub_comments_num(int sub_comments_num) {
        this.sub_comments_num = sub_comments_num;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }


    /**
     * Public fields with no accessors; avatar starts as an empty string and the other object
     * fields start as null. Because it is nested, code outside Comment must name it
     * Comment.UserInfo.
     */
    public static class UserInfo implements Serializable {

        public int id;
        public int certification_type;
        public String avatar = "";
        public MerchantInfo merchant_info;
        public String nickname;
    }
}
