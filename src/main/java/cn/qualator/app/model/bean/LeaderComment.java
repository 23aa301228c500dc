/*
 * Holds one answer in the question-and-answer community: content, time, author id and UserInfo,
 * praise count and state, a top flag and a sub-answer count. Two view-state fields, isExpand and
 * page, sit beside them. Every accessor is a plain read or write.
 */
package cn.qualator.app.model.bean;

/**
 * 问答社区答案
 */
public class LeaderComment {
    private String content;
    private String created_at;
    private int id;
    /**
     * Starts false; the accessors isExpand and setExpand give the bean property name expand, while
     * is_top goes through isIs_top.
     */
    private boolean isExpand;
    private boolean is_top;
    /**
     * Starts at 0 and changes only through setPage; nothing here advances it.
     */
    private int page;
    private int praise_num;
    /**
     * praised and praise_num are independent, so recording a new like on a count of 4 means
     * calling both setPraised(true) and setPraise_num(5).
     */
    private boolean praised;
    private int sub_answer_num;
    /**
     * The author id and the author's UserInfo are set separately, and nothing keeps them
     * consistent.
     */
    private int user;
    private UserInfo user_info;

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

    public int getSub_answer_num() {
        return sub_answer_num;
    }

    public int getUser() {
        return user;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public boolean isExpand() {
        return isExpand;
    }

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

    public void setSub_answer_num(int sub_answer_num) {
        this.sub_answer_num = sub_answer_num;
    }

    public void setUser(int user) {
        this.user = user;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }
}
