/*
 * Serializable value holder for one gallery entry: two ids, display strings for avatar, cover,
 * nickname and text, and three prices, each read and written through plain getter and setter pairs
 * with no checks or derived values. Being Serializable, an instance can travel through Java
 * serialization, for example inside an Intent extra.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

public class VPGalleryInfo implements Serializable {

    /**
     * The two ids are primitive ints, so an id that was never set reads as 0 rather than null.
     */
    private int activityId;
    private String avatar;
    /**
     * Prices are boxed Float, so each can be null when never set; callers that unbox them must
     * check first.
     */
    private Float bargainSalePrice;
    private String cover;
    private Float discountAmount;
    private String nickname;
    private Float originalPrice;
    private int ruleId;
    private String text;

    public int getActivityId() {
        return activityId;
    }

    public String getAvatar() {
        return avatar;
    }

    public Float getBargainSalePrice() {
        return bargainSalePrice;
    }

    public String getCover() {
        return cover;
    }

    public Float getDiscountAmount() {
        return discountAmount;
    }

    public String getNickname() {
        return nickname;
    }

    public Float getOriginalPrice() {
        return originalPrice;
    }

    public int getRuleId() {
        return ruleId;
    }

    public String getText() {
        return text;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBargainSalePrice(Float bargainSalePrice) {
        this.bargainSalePrice = bargainSalePrice;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDiscountAmount(Float discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOriginalPrice(Float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setRuleId(int ruleId) {
        this.ruleId = ruleId;
    }

    public void setText(String text) {
        this.text = text;
    }
}
