/*
 * Holds one reply under an answer. It has content, time, praise count and state, and the id of the
 * answer it belongs to. It names the replying user and the addressed user twice each, as an int id
 * and as a UserInfo. Unlike LeaderComment it has no expand or page state. Every accessor is a
 * plain read or write.
 */
package cn.qualator.app.model.bean;

/**
 * 二级评论
 */
public class LeaderCommentSecond {
    private String content;
    private String created_at;
    /**
     * from_user and from_user_info are set independently, as are to_user and to_user_info, so an
     * id and its info object can disagree.
     */
    private int from_user;
    private UserInfo from_user_info;
    private int id;
    private int praise_num;
    /**
     * Neither setPraised nor setPraise_num adjusts the other, so a like toggle needs both calls.
     */
    private boolean praised;
    /**
     * Holds an int id only; it is not checked against any LeaderComment.
     */
    private int primary_answer;
    private int to_user;
    private UserInfo to_user_info;

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getFrom_user() {
        return from_user;
    }

    public UserInfo getFrom_user_info() {
        return from_user_info;
    }

    public int getId() {
        return id;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public int getPrimary_answer() {
        return primary_answer;
    }

    public int getTo_user() {
        return to_user;
    }

    public UserInfo getTo_user_info() {
        return to_user_info;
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

    public void setFrom_user(int from_user) {
        this.from_user = from_user;
    }

    public void setFrom_user_info(UserInfo from_user_info) {
        this.from_user_info = from_user_info;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public void setPrimary_answer(int primary_answer) {
        this.primary_answer = primary_answer;
    }

    public void setTo_user(int to_user) {
        this.to_user = to_user;
    }

    public void setTo_user_info(UserInfo to_user_info) {
        this.to_user_info = to_user_info;
    }
}
