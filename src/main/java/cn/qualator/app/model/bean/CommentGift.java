/*
 * Mutable Serializable holder for one gift's coupon and point values, filled and read only through
 * plain getters and setters that store and return fields unchanged, with no validation or
 * defaults.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

public class CommentGift implements Serializable {

    private int couponCategory;
    private int couponInfoId;
    private String couponName;
    private int couponType;
    /**
     * Boxed Float, unlike the int fields, so it stays null until set; callers unboxing it must
     * check for null first.
     */
    private Float couponValue;
    private int giftType;
    /**
     * Also a boxed Float that may be null, while the int fields read 0 when never set.
     */
    private Float point;

    public int getCouponCategory() {
        return couponCategory;
    }

    public int getCouponInfoId() {
        return couponInfoId;
    }

    public String getCouponName() {
        return couponName;
    }

    public int getCouponType() {
        return couponType;
    }

    public Float getCouponValue() {
        return couponValue;
    }

    public int getGiftType() {
        return giftType;
    }

    public Float getPoint() {
        return point;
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

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public void setCouponValue(Float couponValue) {
        this.couponValue = couponValue;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public void setPoint(Float point) {
        this.point = point;
    }
}
