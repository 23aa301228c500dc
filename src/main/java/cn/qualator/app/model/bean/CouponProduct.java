/*
 * Carries one product-coupon record as mutable fields: int ids, code and category, boxed threshold
 * and value, start and end date-times as strings, and two flags. The accessors store and return
 * fields unchanged, with no range or null checks.
 */
package cn.qualator.app.model.bean;

public class CouponProduct {
    private boolean available;
    private int couponCategory;
    /**
     * The int ids, code and category default to 0 when never set, so 0 cannot be told apart from
     * an unset value.
     */
    private int couponCode;
    private String couponDetail;
    private int couponId;
    private String couponName;
    /**
     * Threshold and value are boxed and start null, so their getters may return null.
     */
    private Float couponThreshold;
    private Float couponValue;
    private String effectiveEndDateTime;
    private String effectiveStartDateTime;
    /**
     * Exposed through isShowDesc and setShowDesc, so its bean property name is showDesc rather
     * than the field name.
     */
    private boolean isShowDesc;

    public int getCouponCategory() {
        return couponCategory;
    }

    public int getCouponCode() {
        return couponCode;
    }

    public String getCouponDetail() {
        return couponDetail;
    }

    public int getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public Float getCouponThreshold() {
        return couponThreshold;
    }

    public Float getCouponValue() {
        return couponValue;
    }

    public String getEffectiveEndDateTime() {
        return effectiveEndDateTime;
    }

    public String getEffectiveStartDateTime() {
        return effectiveStartDateTime;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isShowDesc() {
        return isShowDesc;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setCouponCategory(int couponCategory) {
        this.couponCategory = couponCategory;
    }

    public void setCouponCode(int couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponDetail(String couponDetail) {
        this.couponDetail = couponDetail;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponThreshold(Float couponThreshold) {
        this.couponThreshold = couponThreshold;
    }

    public void setCouponValue(Float couponValue) {
        this.couponValue = couponValue;
    }

    /**
     * The end and start date-times are stored as given, with no check that the start comes before
     * the end.
     */
    public void setEffectiveEndDateTime(String effectiveEndDateTime) {
        this.effectiveEndDateTime = effectiveEndDateTime;
    }

    public void setEffectiveStartDateTime(String effectiveStartDateTime) {
        this.effectiveStartDateTime = effectiveStartDateTime;
    }

    public void setShowDesc(boolean showDesc) {
        isShowDesc = showDesc;
    }
}
