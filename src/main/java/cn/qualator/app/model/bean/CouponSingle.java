/*
 * Puts one coupon's terms and one spu's id, name, image URL and price in a single mutable record,
 * together with a received flag. Every member is a plain get or set pair with no checks and no
 * derived values.
 */
package cn.qualator.app.model.bean;

public class CouponSingle {
    private int couponId;
    private Float couponThreshold;
    private Float couponValue;
    /**
     * effectiveLimit, its unit string and effectiveState are independent fields; nothing ties the
     * unit to the number or validates either.
     */
    private Integer effectiveLimit;
    private String effectiveLimitUnit;
    private Integer effectiveState;
    /**
     * A primitive boolean, so it reads false until set, while the boxed fields above read null.
     */
    private boolean receiveCouponFlag;
    private int spuId;
    private String spuImageUrl;
    private String spuName;
    /**
     * Boxed, so null until set; reading it into a float before it is set throws
     * NullPointerException.
     */
    private Float spuPrice;

    public int getCouponId() {
        return couponId;
    }

    public Float getCouponThreshold() {
        return couponThreshold;
    }

    public Float getCouponValue() {
        return couponValue;
    }

    public Integer getEffectiveLimit() {
        return effectiveLimit;
    }

    public String getEffectiveLimitUnit() {
        return effectiveLimitUnit;
    }

    public Integer getEffectiveState() {
        return effectiveState;
    }

    public int getSpuId() {
        return spuId;
    }

    public String getSpuImageUrl() {
        return spuImageUrl;
    }

    public String getSpuName() {
        return spuName;
    }

    public Float getSpuPrice() {
        return spuPrice;
    }

    public boolean isReceiveCouponFlag() {
        return receiveCouponFlag;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setCouponThreshold(Float couponThreshold) {
        this.couponThreshold = couponThreshold;
    }

    public void setCouponValue(Float couponValue) {
        this.couponValue = couponValue;
    }

    public void setEffectiveLimit(Integer effectiveLimit) {
        this.effectiveLimit = effectiveLimit;
    }

    public void setEffectiveLimitUnit(String effectiveLimitUnit) {
        this.effectiveLimitUnit = effectiveLimitUnit;
    }

    public void setEffectiveState(Integer effectiveState) {
        this.effectiveState = effectiveState;
    }

    public void setReceiveCouponFlag(boolean receiveCouponFlag) {
        this.receiveCouponFlag = receiveCouponFlag;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public void setSpuImageUrl(String spuImageUrl) {
        this.spuImageUrl = spuImageUrl;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    /**
     * Accepts any value, including null or a negative price, and stores it as given.
     */
    public void setSpuPrice(Float spuPrice) {
        this.spuPrice = spuPrice;
    }
}
