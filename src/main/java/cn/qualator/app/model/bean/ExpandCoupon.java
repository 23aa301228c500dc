/*
 * Holds one coupon's data as plain fields, each with a getter and a setter, with no validation or
 * derived values; ExpandCouponGroup uses it for its before and after coupons.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class ExpandCoupon {

    /**
     * Category ids are Strings while spuIds are Integers; both list setters keep the caller's list
     * reference, so later changes to that list show through the getters.
     */
    private List<String> categoryIds;
    private int couponCategory;
    private int couponInfoId;
    private String couponName;
    /**
     * Threshold and value are boxed Floats, so they stay null until set, and unboxing either to
     * float throws NullPointerException in that case; the int fields default to 0.
     */
    private Float couponThreshold;
    private int couponType;
    private Float couponValue;
    /**
     * received and receivedText are set separately, and nothing here keeps the text in step with
     * the flag.
     */
    private boolean received;
    private String receivedText;
    private List<Integer> spuIds;

    public List<String> getCategoryIds() {
        return categoryIds;
    }

    public int getCouponCategory() {
        return couponCategory;
    }

    public int getCouponInfoId() {
        return couponInfoId;
    }

    public String getCouponName() {
        return couponName;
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

    public String getReceivedText() {
        return receivedText;
    }

    public List<Integer> getSpuIds() {
        return spuIds;
    }

    public boolean isReceived() {
        return received;
    }

    public void setCategoryIds(List<String> categoryIds) {
        this.categoryIds = categoryIds;
    }

    public void setCouponCategory(int couponCategory) {
        this.couponCategory = couponCategory;
    }

    public void setCouponInfoId(int couponInfoId) {
        this.couponInfoId = couponInfoId;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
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

    public void setReceived(boolean received) {
        this.received = received;
    }

    public void setReceivedText(String receivedText) {
        this.receivedText = receivedText;
    }

    public void setSpuIds(List<Integer> spuIds) {
        this.spuIds = spuIds;
    }
}
