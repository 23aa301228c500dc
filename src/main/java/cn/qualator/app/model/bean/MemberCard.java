/*
 * Serializable snapshot of one member card: its name, detail and usage rules, background image,
 * discount, owning shop id, template id, validity window and limit, plus three flags for received,
 * effective and card state. Every value is stored as set, with no parsing, checking or cross-field
 * rules, so any link between the dates, the limit and the state flags is left to callers.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

public class MemberCard implements Serializable {
    /**
     * Primitive booleans default to false, so a card built without setting received,
     * effectiveState or memberCardState reports all three as false.
     */
    private boolean received;
    private String backgroundImage;
    /**
     * Start and end dates are plain Strings, so ordering or expiry checks need parsing elsewhere,
     * and nothing here keeps start before end.
     */
    private String effectiveEndDate;
    /**
     * effectiveLimit is a bare int whose unit sits in the separate effectiveLimitUnit string, so
     * both must be read together to make sense of the number.
     */
    private int effectiveLimit;
    private String effectiveLimitUnit;
    private String effectiveStartDate;
    private boolean effectiveState;
    private String memberCardDetail;
    private String memberCardName;
    private boolean memberCardState;
    private String memberCardTemplateId;
    /**
     * The discount is a String, not a number, so arithmetic on it needs parsing first.
     */
    private String memberDiscount;
    private int shopId;
    private String useRuleDetail;

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getEffectiveEndDate() {
        return effectiveEndDate;
    }

    public int getEffectiveLimit() {
        return effectiveLimit;
    }

    public String getEffectiveLimitUnit() {
        return effectiveLimitUnit;
    }

    public String getEffectiveStartDate() {
        return effectiveStartDate;
    }

    public String getMemberCardDetail() {
        return memberCardDetail;
    }

    public String getMemberCardName() {
        return memberCardName;
    }

    public String getMemberCardTemplateId() {
        return memberCardTemplateId;
    }

    public String getMemberDiscount() {
        return memberDiscount;
    }

    public int getShopId() {
        return shopId;
    }

    public String getUseRuleDetail() {
        return useRuleDetail;
    }

    public boolean isEffectiveState() {
        return effectiveState;
    }

    public boolean isMemberCardState() {
        return memberCardState;
    }

    public boolean isReceived() {
        return received;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setEffectiveEndDate(String effectiveEndDate) {
        this.effectiveEndDate = effectiveEndDate;
    }

    public void setEffectiveLimit(int effectiveLimit) {
        this.effectiveLimit = effectiveLimit;
    }

    public void setEffectiveLimitUnit(String effectiveLimitUnit) {
        this.effectiveLimitUnit = effectiveLimitUnit;
    }

    public void setEffectiveStartDate(String effectiveStartDate) {
        this.effectiveStartDate = effectiveStartDate;
    }

    public void setEffectiveState(boolean effectiveState) {
        this.effectiveState = effectiveState;
    }

    public void setMemberCardDetail(String memberCardDetail) {
        this.memberCardDetail = memberCardDetail;
    }

    public void setMemberCardName(String memberCardName) {
        this.memberCardName = memberCardName;
    }

    public void setMemberCardState(boolean memberCardState) {
        this.memberCardState = memberCardState;
    }

    public void setMemberCardTemplateId(String memberCardTemplateId) {
        this.memberCardTemplateId = memberCardTemplateId;
    }

    public void setMemberDiscount(String memberDiscount) {
        this.memberDiscount = memberDiscount;
    }

    public void setReceived(boolean received) {
        this.received = received;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setUseRuleDetail(String useRuleDetail) {
        this.useRuleDetail = useRuleDetail;
    }
}
