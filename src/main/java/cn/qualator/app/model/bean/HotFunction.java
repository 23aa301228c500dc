/*
 * Describes one activity entry: ids and type codes, names, an image and texts, start and end
 * times, a countdown value, participation counts and limits, and several boolean flags. Every
 * member is a plain getter or setter, and nothing derives one field from another or checks fields
 * against each other.
 */
package cn.qualator.app.model.bean;

public class HotFunction {

    /**
     * Start and end times are kept as strings and never parsed here, so their format is whatever
     * was supplied.
     */
    private String activityEndTime;
    /**
     * A long kept beside the string end time. Nothing here recomputes it from activityEndTime or
     * from the clock, so it holds the value last set and does not count down by itself.
     */
    private long activityEndTimeCountDown;
    /**
     * activityId and id are separate ints, both defaulting to 0; the class never copies one into
     * the other.
     */
    private int activityId;
    private String activityImageUrl;
    private String activityName;
    private String activityRemark;
    private String activityStartTime;
    /**
     * activityState, joinPeopleType, platformType and type are bare int codes with no mapping in
     * this class, and 0 is both their default and a possible code.
     */
    private int activityState;
    /**
     * The boolean flags default to false and are read through is-prefixed getters such as
     * isDeleted() and isEnabled().
     */
    private boolean deleted;
    private boolean enabled;
    /**
     * A link string stored as given; nothing here checks its form.
     */
    private String h5SkipUrl;
    private int id;
    /**
     * joinFlag is independent of joinPeopleNum, so setting one does not change the other.
     */
    private boolean joinFlag;
    private int joinPeopleNum;
    private int joinPeopleType;
    /**
     * limitPeopleFlag and limitPeopleNums are stored separately, and nothing stops joinPeopleNum
     * from exceeding limitPeopleNums. For example, 12 joined against a limit of 10 is held without
     * complaint.
     */
    private boolean limitPeopleFlag;
    private int limitPeopleNums;
    private int platformType;
    private boolean recommended;
    private String remark;
    private String slogan;
    /**
     * topicLabel and topicLimitImage are plain strings; the image is kept as text and is not
     * loaded or validated here.
     */
    private String topicLabel;
    private String topicLimitImage;
    private int type;

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public long getActivityEndTimeCountDown() {
        return activityEndTimeCountDown;
    }

    public int getActivityId() {
        return activityId;
    }

    public String getActivityImageUrl() {
        return activityImageUrl;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityRemark() {
        return activityRemark;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public int getActivityState() {
        return activityState;
    }

    public String getH5SkipUrl() {
        return h5SkipUrl;
    }

    public int getId() {
        return id;
    }

    public int getJoinPeopleNum() {
        return joinPeopleNum;
    }

    public int getJoinPeopleType() {
        return joinPeopleType;
    }

    public int getLimitPeopleNums() {
        return limitPeopleNums;
    }

    public int getPlatformType() {
        return platformType;
    }

    public String getRemark() {
        return remark;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getTopicLabel() {
        return topicLabel;
    }

    public String getTopicLimitImage() {
        return topicLimitImage;
    }

    public int getType() {
        return type;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isJoinFlag() {
        return joinFlag;
    }

    public boolean isLimitPeopleFlag() {
        return limitPeopleFlag;
    }

    public boolean isRecommended() {
        return recommended;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public void setActivityEndTimeCountDown(long activityEndTimeCountDown) {
        this.activityEndTimeCountDown = activityEndTimeCountDown;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setActivityImageUrl(String activityImageUrl) {
        this.activityImageUrl = activityImageUrl;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityRemark(String activityRemark) {
        this.activityRemark = activityRemark;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public void setActivityState(int activityState) {
        this.activityState = activityState;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setH5SkipUrl(String h5SkipUrl) {
        this.h5SkipUrl = h5SkipUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJoinFlag(boolean joinFlag) {
        this.joinFlag = joinFlag;
    }

    public void setJoinPeopleNum(int joinPeopleNum) {
        this.joinPeopleNum = joinPeopleNum;
    }

    public void setJoinPeopleType(int joinPeopleType) {
        this.joinPeopleType = joinPeopleType;
    }

    public void setLimitPeopleFlag(boolean limitPeopleFlag) {
        this.limitPeopleFlag = limitPeopleFlag;
    }

    public void setLimitPeopleNums(int limitPeopleNums) {
        this.limitPeopleNums = limitPeopleNums;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setTopicLabel(String topicLabel) {
        this.topicLabel = topicLabel;
    }

    public void setTopicLimitImage(String topicLimitImage) {
        this.topicLimitImage = topicLimitImage;
    }

    public void setType(int type) {
        this.type = type;
    }
}
