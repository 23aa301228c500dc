/*
 * Carries one search result entry as a flat set of counters, flags, location text, author fields
 * and id or name lists, all behind plain getters and setters. Unlike the other trend beans, it
 * does not implement Serializable, so Java serialization cannot write it as declared. deleted,
 * enabled, foreverTop, momentsRecommend and officialUser are stored as int while likeFlag is a
 * boolean, so they default to 0 and false. Id lists and name lists are stored independently, and
 * nothing here keeps momentsCategoryId aligned with momentsCategoryName or topicCategoryId with
 * topicCategoryName.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class TrendSearchInfo {

    /**
     * A single int community id stored beside the momentsCommunityIds list; nothing here checks
     * that one appears in the other.
     */
    private int communityId;
    /**
     * An int rather than a boolean; it defaults to 0, and setDeleted takes any value.
     */
    private int deleted;
    private int enabled;
    private int foreverTop;
    private int id;
    /**
     * latitude and longitude are Strings, so numeric use requires parsing, and both stay null
     * until set.
     */
    private String latitude;
    private boolean likeFlag;
    private String location;
    private String longitude;
    /**
     * The counters momentsCollectNum, momentsLikeNum, momentsReviewNum, momentsViewNum and
     * retransmissionNum are ints, unlike the String counters in TrendInfo, so arithmetic works on
     * them directly. They start at 0, and their setters accept negative values.
     */
    private int momentsCollectNum;
    private String momentsContent;
    /**
     * Date-times are kept as Strings with no parsing here, so their format is whatever the setter
     * was given.
     */
    private String momentsCreateDateTime;
    private int momentsLikeNum;
    private int momentsRecommend;
    private int momentsReviewNum;
    /**
     * momentsShowType and videoType are int codes with no constants defined here; both start at 0.
     */
    private int momentsShowType;
    /**
     * Author data is flattened into the momentsUser fields instead of a nested object like
     * TrendInfo.User.
     */
    private String momentsUserAvatar;
    private int momentsUserId;
    private String momentsUserName;
    private int momentsViewNum;
    private int officialUser;
    private int retransmissionNum;
    private String updateDateTime;
    private int videoType;
    /**
     * Each list field is null until its setter runs, so callers should check for null before
     * reading it. The getters hand back the stored reference, not a copy.
     */
    private List<Integer> activityIds;
    /**
     * Reuses TrendMedia, the same media type that TrendInfo holds.
     */
    private List<TrendMedia> mediaList;
    private List<Integer> momentsCategoryId;
    private List<String> momentsCategoryName;
    private List<Integer> momentsCommunityIds;
    /**
     * Holds product ids only, unlike the productList of TrendRelationProduct objects in TrendInfo.
     */
    private List<Integer> momentsProductId;
    private List<Integer> topicCategoryId;
    private List<String> topicCategoryName;
    private List<String> topicNames;

    public List<Integer> getActivityIds() {
        return activityIds;
    }

    public void setActivityIds(List<Integer> activityIds) {
        this.activityIds = activityIds;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public int getForeverTop() {
        return foreverTop;
    }

    public void setForeverTop(int foreverTop) {
        this.foreverTop = foreverTop;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * The boolean getter uses the is prefix, so bean-style tools see the property as likeFlag.
     */
    public boolean isLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(boolean likeFlag) {
        this.likeFlag = likeFlag;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getMomentsCollectNum() {
        return momentsCollectNum;
    }

    public void setMomentsCollectNum(int momentsCollectNum) {
        this.momentsCollectNum = momentsCollectNum;
    }

    public String getMomentsContent() {
        return momentsContent;
    }

    public void setMomentsContent(String momentsContent) {
        this.momentsContent = momentsContent;
    }

    public String getMomentsCreateDateTime() {
        return momentsCreateDateTime;
    }

    public void setMomentsCreateDateTime(String momentsCreateDateTime) {
        this.momentsCreateDateTime = momentsCreateDateTime;
    }

    public int getMomentsLikeNum() {
        return momentsLikeNum;
    }

    public void setMomentsLikeNum(int momentsLikeNum) {
        this.momentsLikeNum = momentsLikeNum;
    }

    public int getMomentsRecommend() {
        return momentsRecommend;
    }

    public void setMomentsRecommend(int momentsRecommend) {
        this.momentsRecommend = momentsRecommend;
    }

    public int getMomentsReviewNum() {
        return momentsReviewNum;
    }

    public void setMomentsReviewNum(int momentsReviewNum) {
        this.momentsReviewNum = momentsReviewNum;
    }

    public int getMomentsShowType() {
        return momentsShowType;
    }

    public void setMomentsShowType(int momentsShowType) {
        this.momentsShowType = momentsShowType;
    }

    public String getMomentsUserAvatar() {
        return momentsUserAvatar;
    }

    public void setMomentsUserAvatar(String momentsUserAvatar) {
        this.momentsUserAvatar = momentsUserAvatar;
    }

    public int getMomentsUserId() {
        return momentsUserId;
    }

    public void setMomentsUserId(int momentsUserId) {
        this.momentsUserId = momentsUserId;
    }

    public String getMomentsUserName() {
        return momentsUserName;
    }

    public void setMomentsUserName(String momentsUserName) {
        this.momentsUserName = momentsUserName;
    }

    public int getMomentsViewNum() {
        return momentsViewNum;
    }

    public void setMomentsViewNum(int momentsViewNum) {
        this.momentsViewNum = momentsViewNum;
    }

    public int getOfficialUser() {
        return officialUser;
    }

    public void setOfficialUser(int officialUser) {
        this.officialUser = officialUser;
    }

    public int getRetransmissionNum() {
        return retransmissionNum;
    }

    public void setRetransmissionNum(int retransmissionNum) {
        this.retransmissionNum = retransmissionNum;
    }

    public String getUpdateDateTime() {
        return updateDateTime;
    }

    public void setUpdateDateTime(String updateDateTime) {
        this.updateDateTime = updateDateTime;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public List<TrendMedia> getMediaList() {
        return mediaList;
    }

    public void setMediaList(List<TrendMedia> mediaList) {
        this.mediaList = mediaList;
    }

    public List<Integer> getMomentsCategoryId() {
        return momentsCategoryId;
    }

    public void setMomentsCategoryId(List<Integer> momentsCategoryId) {
        this.momentsCategoryId = momentsCategoryId;
    }

    public List<String> getMomentsCategoryName() {
        return momentsCategoryName;
    }

    public void setMomentsCategoryName(List<String> momentsCategoryName) {
        this.momentsCategoryName = momentsCategoryName;
    }

    public List<Integer> getMomentsCommunityIds() {
        return momentsCommunityIds;
    }

    public void setMomentsCommunityIds(List<Integer> momentsCommunityIds) {
        this.momentsCommunityIds = momentsCommunityIds;
    }

    public List<Integer> getMomentsProductId() {
        return momentsProductId;
    }

    public void setMomentsProductId(List<Integer> momentsProductId) {
        this.momentsProductId = momentsProductId;
    }

    public List<Integer> getTopicCategoryId() {
        return topicCategoryId;
    }

    public void setTopicCategoryId(List<Integer> topicCategoryId) {
        this.topicCategoryId = topicCategoryId;
    }

    public List<String> getTopicCategoryName() {
        return topicCategoryName;
    }

    public void setTopicCategoryName(List<String> topicCategoryName) {
        this.topicCategoryName = topicCategoryName;
    }

    public List<String> getTopicNames() {
        return topicNames;
    }

    public void setTopicNames(List<String> topicNames) {
        this.topicNames = topicNames;
    }
}
