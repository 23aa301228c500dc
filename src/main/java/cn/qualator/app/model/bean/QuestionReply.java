/*
 * Carries one reply's fields as a mutable bean whose getters and setters read and write the
 * private fields directly, with no checks or derived values. It is Serializable, so writing an
 * instance out also requires any UserInfo held in user or beUser to be serializable at run time.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

public class QuestionReply implements Serializable {

    private UserInfo user;
    private int problemId;
    /**
     * These int ids start at 0 until set, so an id of 0 and an unset id look the same.
     */
    private int superProblemReviewedId;
    private int problemReviewedId;
    private String content;
    /**
     * likedQuantity is a String, so any arithmetic on it needs parsing and a null check first.
     */
    private String likedQuantity;
    /**
     * The accessors are isExpand() and setExpand(), so accessor-based tools see a property named
     * expand.
     */
    private boolean isExpand;
    private UserInfo beUser;
    private int page;

    public UserInfo getBeUser() {
        return beUser;
    }

    public String getContent() {
        return content;
    }

    public String getLikedQuantity() {
        return likedQuantity;
    }

    public int getPage() {
        return page;
    }

    public int getProblemId() {
        return problemId;
    }

    public int getProblemReviewedId() {
        return problemReviewedId;
    }

    public int getSuperProblemReviewedId() {
        return superProblemReviewedId;
    }

    public UserInfo getUser() {
        return user;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setBeUser(UserInfo beUser) {
        this.beUser = beUser;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setLikedQuantity(String likedQuantity) {
        this.likedQuantity = likedQuantity;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setProblemId(int problemId) {
        this.problemId = problemId;
    }

    public void setProblemReviewedId(int problemReviewedId) {
        this.problemReviewedId = problemReviewedId;
    }

    public void setSuperProblemReviewedId(int superProblemReviewedId) {
        this.superProblemReviewedId = superProblemReviewedId;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }
}
