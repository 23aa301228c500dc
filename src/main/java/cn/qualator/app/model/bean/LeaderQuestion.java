/*
 * Holds one community question: content, photos, author id and UserInfo, community id, praise
 * state and count, the loaded answers with an answer count, and view state for expansion and
 * paging. Answers are plain LeaderComment objects, each with its own expand and page fields. Every
 * accessor is a plain read or write.
 */
package cn.qualator.app.model.bean;

import java.util.List;

/**
 * 问答社区问题
 */
public class LeaderQuestion {
    /**
     * Stored apart from answers, so it need not equal answers.size(); for example 12 answers can
     * be counted while 3 are loaded.
     */
    private int answer_num;
    /**
     * The setter stores the caller's list itself, so adding through getAnswers() changes this
     * question's list directly, and a null list must be replaced before anything is added.
     */
    private List<LeaderComment> answers;
    private int community;
    private String content;
    private String created_at;
    private int id;
    /**
     * Starts false; the accessors isExpand and setExpand give the bean property name expand.
     */
    private boolean isExpand;
    private List<String> photos;
    private int praise_num;
    /**
     * praised and praise_num change only through their own setters, so both must be updated
     * together for a like.
     */
    private boolean praised;
    private int user;
    private UserInfo user_info;

    /**
     * Kept per question, so each question pages its answers on its own; nothing here increments
     * it, and callers move it with setPage.
     */
    private int page=0;//回答的分页页数，从零开始

    public int getAnswer_num() {
        return answer_num;
    }

    public List<LeaderComment> getAnswers() {
        return answers;
    }

    public int getCommunity() {
        return community;
    }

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

    public List<String> getPhotos() {
        return photos;
    }

    public int getPraise_num() {
        return praise_num;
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

    public boolean isPraised() {
        return praised;
    }

    public void setAnswer_num(int answer_num) {
        this.answer_num = answer_num;
    }

    public void setAnswers(List<LeaderComment> answers) {
        this.answers = answers;
    }

    public void setCommunity(int community) {
        this.community = community;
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

    public void setPage(int page) {
        this.page = page;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public void setUser(int user) {
        this.user = user;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }
}
