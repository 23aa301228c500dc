/*
 * Represents one reply under a question: its text, time, like state and counts, the question and
 * reply ids it links to, and two users. Every member is a plain field with a getter and a setter.
 * Linked ids are stored as numbers and never resolved to objects here. The expanded flag sits
 * alongside the rest without affecting any other field.
 */
package cn.qualator.app.model.bean;

public class QuestionComment {
    /**
     * beUser and user are separate UserInfo references, both null until set. Nothing requires them
     * to differ.
     */
    private		UserInfo	beUser;
    //	回复内容
    private		String	content;
    //	时间
    private		String	dateTime;
    /**
     * The accessors are isExpand and setExpand, so JavaBeans-style tools see this property as
     * expand. It defaults to false.
     */
    private boolean isExpand;//是否展开
    //	是否已点赞
    private boolean	liked;
    //	点赞总量
    private 	int	likedQuantity;
    //	评论等级
    private	int	page;
    //	提问标识
    private 		int	problemId;
    //	回复标识
    private		int	problemReviewedId;
    //	评论总量
    private int	reviewedQuantity;
    //	上级回复标识
    private		int	superProblemReviewedId;
    //	创建者
    private		UserInfo	user;

    public UserInfo getBeUser() {
        return beUser;
    }

    public String getContent() {
        return content;
    }

    public String getDateTime() {
        return dateTime;
    }

    public int getLikedQuantity() {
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

    public int getReviewedQuantity() {
        return reviewedQuantity;
    }

    public int getSuperProblemReviewedId() {
        return superProblemReviewedId;
    }

    public UserInfo getUser() {
        return user;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setBeUser(UserInfo beUser) {
        this.beUser = beUser;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * Changing the liked flag does not adjust likedQuantity. A caller toggling a like must also
     * call setLikedQuantity to keep the count in step.
     */
    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setLikedQuantity(int likedQuantity) {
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

    public void setReviewedQuantity(int reviewedQuantity) {
        this.reviewedQuantity = reviewedQuantity;
    }

    /**
     * An int that reads 0 when never set. The class does not check that it refers to an existing
     * reply.
     */
    public void setSuperProblemReviewedId(int superProblemReviewedId) {
        this.superProblemReviewedId = superProblemReviewedId;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }
}
