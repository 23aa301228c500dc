/*
 * Describes one winning entry: an activity id and image, a dynamic id, a prize type code, the
 * content text, and whether address information has been submitted.
 */
package cn.qualator.app.model.bean;

public class CreatorWinningRecord {

    private int activityId;
    private String activityImageUrl; //活动图片
    /**
     * The dynamic id is a String while the activity id is an int, so the two ids cannot be
     * compared or swapped without conversion.
     */
    private String dynamicId; //动态id
    private int prizeType;
    /**
     * Starts false, so a record built without this value reads as not submitted.
     */
    private boolean submitAddressFlag; //是否提交地址信息
    private String winContent;

    public int getActivityId() {
        return activityId;
    }

    public String getActivityImageUrl() {
        return activityImageUrl;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public int getPrizeType() {
        return prizeType;
    }

    public String getWinContent() {
        return winContent;
    }

    public boolean isSubmitAddressFlag() {
        return submitAddressFlag;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setActivityImageUrl(String activityImageUrl) {
        this.activityImageUrl = activityImageUrl;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setPrizeType(int prizeType) {
        this.prizeType = prizeType;
    }

    public void setSubmitAddressFlag(boolean submitAddressFlag) {
        this.submitAddressFlag = submitAddressFlag;
    }

    public void setWinContent(String winContent) {
        this.winContent = winContent;
    }
}
