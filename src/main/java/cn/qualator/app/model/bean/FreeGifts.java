/*
 * Holds one gift activity record as independent fields: ids, activity and assistance states,
 * invite counts, gift text and picture, product ids, a point value, flags, two user lists and
 * create and update times. Every getter returns its field and every setter stores its argument, so
 * no state is derived or checked here. The user lists reuse ExpandCouponUser, the same user type
 * that ExpandCouponInfo uses.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class FreeGifts {

    /**
     * activityEndCountDown is a long stored as given; nothing here decreases it over time, so its
     * meaning depends on when it was set.
     */
    private long activityEndCountDown;
    private int activityId;
    private int activityState;
    private int assistanceState;
    /**
     * assistanceUserList and receiveUserList are both lists of ExpandCouponUser that are null
     * until set, and the setters keep the caller's list reference rather than a copy.
     */
    private List<ExpandCouponUser> assistanceUserList;
    private int couponInfoId;
    /**
     * createDateTime and updateDateTime are unparsed Strings, so ordering or formatting them is
     * left to the caller.
     */
    private String createDateTime;
    private boolean deleted;
    private String giftDesc;
    private String giftMainPicture;
    private String giftName;
    /**
     * giftType, productType, platformType and the state ints are plain codes here; this class
     * gives them no meaning and accepts any int.
     */
    private int giftType;
    /**
     * id is a String while activityId, couponInfoId, skuId, spuId and pointSpuId are ints that
     * default to 0, so an unset int id cannot be told apart from a real 0.
     */
    private String id;
    /**
     * inviteNum and needInviteNum are set separately and no method compares them; for example,
     * inviteNum 3 with needInviteNum 5 is stored as is, and any remaining count, here 2, must be
     * worked out by the caller.
     */
    private int inviteNum;
    private int needInviteNum;
    private int pictureSkipType;
    private int platformType;
    /**
     * point is a boxed Float, so it stays null until set, and unboxing it to float in that case
     * throws NullPointerException.
     */
    private Float point;
    private int pointSpuId;
    private int productType;
    private List<ExpandCouponUser> receiveUserList;
    private String remark;
    private String ruleSkipUrl;
    /**
     * deleted and shield default to false and are read through isDeleted and isShield.
     */
    private boolean shield;
    private int skuId;
    private int spuId;
    private String updateDateTime;

    public long getActivityEndCountDown() {
        return activityEndCountDown;
    }

    public int getActivityId() {
        return activityId;
    }

    public int getActivityState() {
        return activityState;
    }

    public int getAssistanceState() {
        return assistanceState;
    }

    public List<ExpandCouponUser> getAssistanceUserList() {
        return assistanceUserList;
    }

    public int getCouponInfoId() {
        return couponInfoId;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }

    public String getGiftDesc() {
        return giftDesc;
    }

    public String getGiftMainPicture() {
        return giftMainPicture;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftType() {
        return giftType;
    }

    public String getId() {
        return id;
    }

    public int getInviteNum() {
        return inviteNum;
    }

    public int getNeedInviteNum() {
        return needInviteNum;
    }

    public int getPictureSkipType() {
        return pictureSkipType;
    }

    public int getPlatformType() {
        return platformType;
    }

    public Float getPoint() {
        return point;
    }

    public int getPointSpuId() {
        return pointSpuId;
    }

    public int getProductType() {
        return productType;
    }

    public List<ExpandCouponUser> getReceiveUserList() {
        return receiveUserList;
    }

    public String getRemark() {
        return remark;
    }

    public String getRuleSkipUrl() {
        return ruleSkipUrl;
    }

    public int getSkuId() {
        return skuId;
    }

    public int getSpuId() {
        return spuId;
    }

    public String getUpdateDateTime() {
        return updateDateTime;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isShield() {
        return shield;
    }

    public void setActivityEndCountDown(long activityEndCountDown) {
        this.activityEndCountDown = activityEndCountDown;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setActivityState(int activityState) {
        this.activityState = activityState;
    }

    public void setAssistanceState(int assistanceState) {
        this.assistanceState = assistanceState;
    }

    public void setAssistanceUserList(List<ExpandCouponUser> assistanceUserList) {
        this.assistanceUserList = assistanceUserList;
    }

    public void setCouponInfoId(int couponInfoId) {
        this.couponInfoId = couponInfoId;
    }

    public void setCreateDateTime(String createDateTime) {
        this.createDateTime = createDateTime;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setGiftDesc(String giftDesc) {
        this.giftDesc = giftDesc;
    }

    public void setGiftMainPicture(String giftMainPicture) {
        this.giftMainPicture = giftMainPicture;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInviteNum(int inviteNum) {
        this.inviteNum = inviteNum;
    }

    public void setNeedInviteNum(int needInviteNum) {
        this.needInviteNum = needInviteNum;
    }

    public void setPictureSkipType(int pictureSkipType) {
        this.pictureSkipType = pictureSkipType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public void setPoint(Float point) {
        this.point = point;
    }

    public void setPointSpuId(int pointSpuId) {
        this.pointSpuId = pointSpuId;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setReceiveUserList(List<ExpandCouponUser> receiveUserList) {
        this.receiveUserList = receiveUserList;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRuleSkipUrl(String ruleSkipUrl) {
        this.ruleSkipUrl = ruleSkipUrl;
    }

    public void setShield(boolean shield) {
        this.shield = shield;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public void setUpdateDateTime(String updateDateTime) {
        this.updateDateTime = updateDateTime;
    }
}
