/*
 * Carries one coupon's data as plain mutable fields: text for name, description and id, boxed
 * amounts and limits, start and end dates as strings, and two flags. Every getter returns the
 * stored field and every setter replaces it with no checks, so each value is whatever the last
 * caller set.
 */
package cn.qualator.app.model.bean;

public class CouponExclusive {
    private String couponDesc;
    private String couponId;
    private String couponName;
    /**
     * Boxed Float and Integer fields start as null, not zero; unboxing one into a primitive before
     * it is set throws NullPointerException.
     */
    private Float couponThreshold;
    private Float couponValue;
    private Integer effectiveLimit;
    private String effectiveLimitUnit;
    private Integer effectiveState;
    private String firstCategoryId;
    /**
     * Dates are kept as text exactly as set; nothing here parses or orders them.
     */
    private String useEndDate;
    private String useStartDate;
    /**
     * The field name carries the is prefix while the accessors are isShowDesc and setShowDesc, so
     * lookup by field name and lookup by bean property name see different names.
     */
    private boolean isShowDesc;
    private boolean receiveCouponFlag;

    public String getCouponDesc() {
        return couponDesc;
    }

    public String getCouponId() {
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

    public Integer getEffectiveLimit() {
        return effectiveLimit;
    }

    public String getEffectiveLimitUnit() {
        return effectiveLimitUnit;
    }

    public Integer getEffectiveState() {
        return effectiveState;
    }

    public String getFirstCategoryId() {
        return firstCategoryId;
    }

    public String getUseEndDate() {
        return useEndDate;
    }

    public String getUseStartDate() {
        return useStartDate;
    }

    public boolean isReceiveCouponFlag() {
        return receiveCouponFlag;
    }

    public boolean isShowDesc() {
        return isShowDesc;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public void setCouponId(String couponId) {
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

    public void setEffectiveLimit(Integer effectiveLimit) {
        this.effectiveLimit = effectiveLimit;
    }

    public void setEffectiveLimitUnit(String effectiveLimitUnit) {
        this.effectiveLimitUnit = effectiveLimitUnit;
    }

    public void setEffectiveState(Integer effectiveState) {
        this.effectiveState = effectiveState;
    }

    public void setFirstCategoryId(String firstCategoryId) {
        this.firstCategoryId = firstCategoryId;
    }

    public void setReceiveCouponFlag(boolean receiveCouponFlag) {
        this.receiveCouponFlag = receiveCouponFlag;
    }

    /**
     * Writes the isShowDesc field; the bare name works because the parameter is named showDesc and
     * does not shadow it.
     */
    public void setShowDesc(boolean showDesc) {
        isShowDesc = showDesc;
    }

    public void setUseEndDate(String useEndDate) {
        this.useEndDate = useEndDate;
    }

    public void setUseStartDate(String useStartDate) {
        this.useStartDate = useStartDate;
    }
}
