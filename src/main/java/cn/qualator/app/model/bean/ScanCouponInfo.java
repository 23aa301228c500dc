/*
 * Holds one coupon's settings and counters as a mutable bean. Each getter returns its field as
 * stored and each setter overwrites it, so no rule between fields, such as stock against receive
 * counts, is enforced here. Unlike several sibling beans, the class is not Serializable.
 */
package cn.qualator.app.model.bean;

public class ScanCouponInfo {

    private int id;
    /**
     * couponStock and couponCurrentStock are separate ints with nothing linking them, so updating
     * one leaves the other unchanged.
     */
    private int couponStock;
    /**
     * The four time and date fields are Strings that nothing here parses or compares, so their
     * format is whatever the setter received, and null means never set.
     */
    private String receiveStartTime;
    private String receiveEndTime;
    private String useStartDate;
    private String useEndDate;
    /**
     * effectiveLimit and effectiveLimitUnit are stored apart, so a value such as 7 means nothing
     * unless both are read together.
     */
    private int effectiveLimit;
    private String effectiveLimitUnit;
    /**
     * couponValue and couponThreshold are boxed Float, so they stay null until set, and unboxing a
     * null into a float throws NullPointerException.
     */
    private Float couponValue;
    private Float couponThreshold;
    /**
     * These two counts are never compared here, so any limit check, such as hadReceiveNum 3
     * against maxReceiveQuantity 3, is left to the caller.
     */
    private int maxReceiveQuantity;
    /**
     * enabled and effectiveState are primitive booleans that read false until set.
     */
    private boolean enabled;
    private int spuId;
    private int couponCategory;
    private int couponType;
    /**
     * The bean never decrements or refreshes the two countdown longs and does not state their
     * unit, so each one keeps the value last set.
     */
    private long waitRobCountDown;
    private long waitMadeCountDown;
    private int objectId;
    /**
     * couponState, couponType and couponCategory are plain ints whose values are never checked,
     * and an unset one reads 0.
     */
    private int couponState;
    private int hadReceiveNum;
    private String couponName;
    private String couponDetail;
    private int couponCurrentStock;
    private boolean effectiveState;

    public int getCouponCategory() {
        return couponCategory;
    }

    public int getCouponCurrentStock() {
        return couponCurrentStock;
    }

    public String getCouponDetail() {
        return couponDetail;
    }

    public String getCouponName() {
        return couponName;
    }

    public int getCouponState() {
        return couponState;
    }

    public int getCouponStock() {
        return couponStock;
    }

    public Float getCouponThreshold() {
        return couponThreshold;
    }

    public int getCouponType() {
        return couponType;
    }

    public Float getCouponValue() {
        return couponValue;
    }

    public int getEffectiveLimit() {
        return effectiveLimit;
    }

    public String getEffectiveLimitUnit() {
        return effectiveLimitUnit;
    }

    public int getHadReceiveNum() {
        return hadReceiveNum;
    }

    public int getId() {
        return id;
    }

    public int getMaxReceiveQuantity() {
        return maxReceiveQuantity;
    }

    public int getObjectId() {
        return objectId;
    }

    public String getReceiveEndTime() {
        return receiveEndTime;
    }

    public String getReceiveStartTime() {
        return receiveStartTime;
    }

    public int getSpuId() {
        return spuId;
    }

    public String getUseEndDate() {
        return useEndDate;
    }

    public String getUseStartDate() {
        return useStartDate;
    }

    public long getWaitMadeCountDown() {
        return waitMadeCountDown;
    }

    public long getWaitRobCountDown() {
        return waitRobCountDown;
    }

    public boolean isEffectiveState() {
        return effectiveState;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setCouponCategory(int couponCategory) {
        this.couponCategory = couponCategory;
    }

    public void setCouponCurrentStock(int couponCurrentStock) {
        this.couponCurrentStock = couponCurrentStock;
    }

    public void setCouponDetail(String couponDetail) {
        this.couponDetail = couponDetail;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponState(int couponState) {
        this.couponState = couponState;
    }

    public void setCouponStock(int couponStock) {
        this.couponStock = couponStock;
    }

    public void setCouponThreshold(Float couponThreshold) {
        this.couponThreshold = couponThreshold;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public void setCouponValue(Float couponValue) {
        this.couponValue = couponValue;
    }

    public void setEffectiveLimit(int effectiveLimit) {
        this.effectiveLimit = effectiveLimit;
    }

    public void setEffectiveLimitUnit(String effectiveLimitUnit) {
        this.effectiveLimitUnit = effectiveLimitUnit;
    }

    public void setEffectiveState(boolean effectiveState) {
        this.effectiveState = effectiveState;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setHadReceiveNum(int hadReceiveNum) {
        this.hadReceiveNum = hadReceiveNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaxReceiveQuantity(int maxReceiveQuantity) {
        this.maxReceiveQuantity = maxReceiveQuantity;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public void setReceiveEndTime(String receiveEndTime) {
        this.receiveEndTime = receiveEndTime;
    }

    public void setReceiveStartTime(String receiveStartTime) {
        this.receiveStartTime = receiveStartTime;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public void setUseEndDate(String useEndDate) {
        this.useEndDate = useEndDate;
    }

    public void setUseStartDate(String useStartDate) {
        this.useStartDate = useStartDate;
    }

    public void setWaitMadeCountDown(long waitMadeCountDown) {
        this.waitMadeCountDown = waitMadeCountDown;
    }

    public void setWaitRobCountDown(long waitRobCountDown) {
        this.waitRobCountDown = waitRobCountDown;
    }
}
