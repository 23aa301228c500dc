/*
 * Represents one question post: its text, optional description, picture URLs, counters, like and
 * expanded state, author and a list of replies. It implements Serializable, so an instance and
 * everything it references can be written with Java serialization. All members are plain accessors
 * with no checks, and no counter is derived from any list.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes user, pictureUrls and problemRevieweds. Their runtime classes,
 * each reply object included, must be serializable, or writing throws NotSerializableException.
 */
public class QuestionInfo implements Serializable {
    //    • 内容content字符串<必须>
    private String content;
    private String createDateTime;
    //    • 内容描述字符串 <可选>
    private String	description;
    private int	groupId;
    /**
     * The field is named isExpand, with accessors isExpand and setExpand, so bean tools see a
     * property named expand. It is false by default.
     */
    private boolean isExpand;//是否展开
    //	是否已点赞
    private boolean liked;
    //    获赞次数
    private int likedQuantity;
    //    图片 List 数组<可有可无>
    private List<String> pictureUrls;
    private int problemId;
    /**
     * The reply list is stored by reference, and reviewedQuantity is a separate int. The count
     * need not equal the list size, and updating one leaves the other unchanged.
     */
    private List<QuestionReply> problemRevieweds;
    private int reviewedQuantity;
    //    获转发次数
    private int	sharedQuantity;
    //	发布者
    private UserInfo user;
    /**
     * userId and the user object are set separately, and nothing keeps userId equal to the id
     * inside user.
     */
    private int	userId;

    /**
     * page starts at an explicit 0, the same as the int default. It changes only through setPage.
     */
    private int page=0;

    public String getContent() {
        return content;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }

    public String getDescription() {
        return description;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getLikedQuantity() {
        return likedQuantity;
    }

    public int getPage() {
        return page;
    }

    public List<String> getPictureUrls() {
        return pictureUrls;
    }

    public int getProblemId() {
        return problemId;
    }

    public List<QuestionReply> getProblemRevieweds() {
        return problemRevieweds;
    }

    public int getReviewedQuantity() {
        return reviewedQuantity;
    }

    public int getSharedQuantity() {
        return sharedQuantity;
    }

    public UserInfo getUser() {
        return user;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDateTime(String createDateTime) {
        this.createDateTime = createDateTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    /**
     * Setting liked leaves likedQuantity untouched, so set both to keep them consistent.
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

    public void setPictureUrls(List<String> pictureUrls) {
        this.pictureUrls = pictureUrls;
    }

    public void setProblemId(int problemId) {
        this.problemId = problemId;
    }

    public void setProblemRevieweds(List<QuestionReply> problemRevieweds) {
        this.problemRevieweds = problemRevieweds;
    }

    public void setReviewedQuantity(int reviewedQuantity) {
        this.reviewedQuantity = reviewedQuantity;
    }

    public void setSharedQuantity(int sharedQuantity) {
        this.sharedQuantity = sharedQuantity;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }
}
