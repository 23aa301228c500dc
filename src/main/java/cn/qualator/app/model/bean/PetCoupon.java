/*
 * Describes one coupon: its id, name, threshold and face value, a validity window kept as two
 * strings, and whether it has been received. Implementing Serializable lets it be written inside
 * other serialized objects, such as the coupon list in PetDetailsNew.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

public class PetCoupon implements Serializable {

    /**
     * couponInfoId : 0
     * couponName : couponName
     * couponThreshold : 0.0
     * couponValue : 0.0
     * effectiveEndDateTime : effectiveEndDateTime
     * effectiveStartDateTime : effectiveStartDateTime
     * received : true
     */

    private int couponInfoId;
    private String couponName;
    /**
     * Threshold and value are boxed Doubles, null when unset; nothing here checks the value
     * against the threshold.
     */
    private Double couponThreshold;
    private Double couponValue;
    /**
     * The validity bounds are raw strings; nothing here parses them or checks that the start comes
     * before the end.
     */
    private String effectiveEndDateTime;
    private String effectiveStartDateTime;
    /**
     * False until set, so an unfilled coupon reads as not received.
     */
    private boolean received;

    public int getCouponInfoId() {
        return couponInfoId;
    }

    public String getCouponName() {
        return couponName;
    }

    public Double getCouponThreshold() {
        return couponThreshold;
    }

    public Double getCouponValue() {
        return couponValue;
    }

    public String getEffectiveEndDateTime() {
        return effectiveEndDateTime;
    }

    public String getEffectiveStartDateTime() {
        return effectiveStartDateTime;
    }

    public boolean isReceived() {
        return received;
    }

    public void setCouponInfoId(int couponInfoId) {
        this.couponInfoId = couponInfoId;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponThreshold(Double couponThreshold) {
        this.couponThreshold = couponThreshold;
    }

    public void setCouponValue(Double couponValue) {
        this.couponValue = couponValue;
    }

    public void setEffectiveEndDateTime(String effectiveEndDateTime) {
        this.effectiveEndDateTime = effectiveEndDateTime;
    }

    public void setEffectiveStartDateTime(String effectiveStartDateTime) {
        this.effectiveStartDateTime = effectiveStartDateTime;
    }

    public void setReceived(boolean received) {
        this.received = received;
    }
}
