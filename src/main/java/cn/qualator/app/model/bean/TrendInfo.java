/*
 * Describes one trend entry as a mutable Serializable bean that groups its text, counters, flags,
 * media, linked products, topics, comments and author. The counters likedQuantity,
 * collectedQuantity, viewedQuantity, reviewedQuantity and pictureQuantity are kept as String, so
 * any arithmetic on them needs parsing first. A null or non-numeric value would fail at that
 * point. The nested static User class exposes public fields with no accessors, and isSelect is the
 * only field given an explicit default.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class TrendInfo implements Serializable {
    private boolean audited;
    private boolean authorized;
    private boolean collected;
    /**
     * Stored as text, unlike the int counters in TrendComment; setCollectedQuantity takes any
     * string without checking it.
     */
    private String collectedQuantity;
    private String content;
    private String createDateTime;
    private int dynamicId;
    private boolean enabled;
    private boolean liked;
    private String likedQuantity;
    /**
     * Every list field starts as null and is replaced as a whole by its setter, and each getter
     * returns that same list reference rather than a copy.
     */
    private List<TrendMedia> mediaList;
    private String pictureQuantity;
    private List<TrendRelationProduct> productList;
    private boolean recommended;
    private String reviewedQuantity;
    /**
     * Holds TrendComment objects, and each of them may nest further replies in its own
     * commentList.
     */
    private List<TrendComment> revieweds;
    private List<TrendTopics> topicList;
    /**
     * Refers to the nested TrendInfo.User, not to the UserInfo type that TrendComment uses, so the
     * two author shapes are not interchangeable.
     */
    private User user;
    private boolean videoed;
    private String viewedQuantity;
    /**
     * The explicit false matches the Java default; the field changes only through setSelect.
     */
    private boolean isSelect = false;

    /**
     * Static nested class, so it can be created without a TrendInfo instance. Its public fields
     * are read and written directly, and it implements Serializable so that serializing a
     * TrendInfo whose user is set does not fail on this field.
     */
    public static class User implements Serializable {
        public String avatar;
        public boolean followed;
        public String intro;
        public String nickname;
        public int userId;
    }

    public String getCollectedQuantity() {
        return this.collectedQuantity;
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

    public String getLikedQuantity() {
        return this.likedQuantity;
    }

    public List<TrendMedia> getMediaList() {
        return this.mediaList;
    }

    public String getPictureQuantity() {
        return this.pictureQuantity;
    }

    public List<TrendRelationProduct> getProductList() {
        return this.productList;
    }

    public String getReviewedQuantity() {
        return this.reviewedQuantity;
    }

    public List<TrendComment> getRevieweds() {
        return this.revieweds;
    }

    public List<TrendTopics> getTopicList() {
        return this.topicList;
    }

    public User getUser() {
        return this.user;
    }

    public String getViewedQuantity() {
        return this.viewedQuantity;
    }

    public boolean isAudited() {
        return this.audited;
    }

    public boolean isAuthorized() {
        return this.authorized;
    }

    public boolean isCollected() {
        return this.collected;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isLiked() {
        return this.liked;
    }

    public boolean isRecommended() {
        return this.recommended;
    }

    /**
     * Boolean accessor named after the field, paired with setSelect rather than setIsSelect.
     */
    public boolean isSelect() {
        return this.isSelect;
    }

    public boolean isVideoed() {
        return this.videoed;
    }

    public void setAudited(boolean audited) {
        this.audited = audited;
    }

    public void setAuthorized(boolean authorized) {
        this.authorized = authorized;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setCollectedQuantity(String collectedQuantity) {
        this.collectedQuantity = collectedQuantity;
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

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setLikedQuantity(String likedQuantity) {
        this.likedQuantity = likedQuantity;
    }

    public void setMediaList(List<TrendMedia> mediaList) {
        this.mediaList = mediaList;
    }

    public void setPictureQuantity(String pictureQuantity) {
        this.pictureQuantity = pictureQuantity;
    }

    public void setProductList(List<TrendRelationProduct> productList) {
        this.productList = productList;
    }

    public void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }

    public void setReviewedQuantity(String reviewedQuantity) {
        this.reviewedQuantity = reviewedQuantity;
    }

    public void setRevieweds(List<TrendComment> revieweds) {
        this.revieweds = revieweds;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setTopicList(List<TrendTopics> topicList) {
        this.topicList = topicList;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setVideoed(boolean videoed) {
        this.videoed = videoed;
    }

    public void setViewedQuantity(String viewedQuantity) {
        this.viewedQuantity = viewedQuantity;
    }
}
