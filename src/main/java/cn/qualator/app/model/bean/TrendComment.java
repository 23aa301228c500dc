/*
 * Holds one comment as a mutable bean whose fields are read and written only through plain getters
 * and setters, with no checks or derived values. A comment can carry its own list of TrendComment,
 * so comments nest into a tree of any depth. Each level keeps its own page number, which starts at
 * 0. Because the class implements Serializable, every object it references, including the UserInfo
 * fields and the nested list, must also be serializable or Java serialization of the comment
 * fails.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class TrendComment implements Serializable {
    /**
     * Child comments of the same type, null until setCommentList is called, so callers must check
     * for null before iterating.
     */
    private List<TrendComment> commentList;
    private UserInfo user;
    private String createDateTime;
    private String pictureUrl;
    private String content;
    /**
     * liked and likedQuantity are separate fields, and setLiked does not change the count, so a
     * caller that toggles one has to update the other itself.
     */
    private boolean liked;
    /**
     * The field is named isExpand, but its accessors are isExpand() and setExpand(), following the
     * boolean property pattern that drops the is prefix from the setter.
     */
    private boolean isExpand;
    /**
     * A second UserInfo kept beside user; both are independent references, and nothing here ties
     * beUser to beReviewedId.
     */
    private UserInfo beUser;
    private int beReviewedId;
    private int replyQuantity;
    /**
     * Explicitly starts at 0; setPage accepts any int, including negatives, without a range check.
     */
    private int page = 0;
    private int reviewedId;
    private int primaryReviewedId;
    private int dynamicId;
    private int likedQuantity;

    public int getBeReviewedId() {
        return this.beReviewedId;
    }

    public UserInfo getBeUser() {
        return this.beUser;
    }

    /**
     * Returns the stored list reference itself, so changes the caller makes to it show up in this
     * comment and in any parent that holds it.
     */
    public List<TrendComment> getCommentList() {
        return this.commentList;
    }

    public String getContent() {
        return this.content;
    }

    public String getCreateDateTime() {
        return this.createDateTime;
    }

    public int getDynamicId() {
        return this.dynamicId;
    }

    public int getLikedQuantity() {
        return this.likedQuantity;
    }

    public int getPage() {
        return this.page;
    }

    public String getPictureUrl() {
        return this.pictureUrl;
    }

    public int getPrimaryReviewedId() {
        return this.primaryReviewedId;
    }

    public int getReplyQuantity() {
        return this.replyQuantity;
    }

    public int getReviewedId() {
        return this.reviewedId;
    }

    public UserInfo getUser() {
        return this.user;
    }

    public boolean isExpand() {
        return this.isExpand;
    }

    public boolean isLiked() {
        return this.liked;
    }

    public void setBeReviewedId(int beReviewedId) {
        this.beReviewedId = beReviewedId;
    }

    public void setBeUser(UserInfo beUser) {
        this.beUser = beUser;
    }

    public void setCommentList(List<TrendComment> commentList) {
        this.commentList = commentList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDateTime(String createDateTime) {
        this.createDateTime = createDateTime;
    }

    public void setDynamicId(int dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setLikedQuantity(int likedQuantity) {
        this.likedQuantity = likedQuantity;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setPrimaryReviewedId(int primaryReviewedId) {
        this.primaryReviewedId = primaryReviewedId;
    }

    public void setReplyQuantity(int replyQuantity) {
        this.replyQuantity = replyQuantity;
    }

    public void setReviewedId(int reviewedId) {
        this.reviewedId = reviewedId;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }
}
