/*
 * Describes one coupon offered on a product through a String id, a display text, a name and float
 * amounts; the accessors only read and assign. Its couponInfoId is a String while
 * ProductDiscountInfo's is an int, so comparing the two needs a conversion.
 */
package cn.qualator.app.model.bean;

public class ProductDiscount  {
    private String couponInfoId;
    private String couponInfoText;
    private String couponName;
    private float couponThreshold;
    private float couponValue;

    public String getCouponInfoId() {
        return this.couponInfoId;
    }

    public String getCouponInfoText() {
        return this.couponInfoText;
    }

    public String getCouponName() {
        return this.couponName;
    }

    public float getCouponValue() {
        return this.couponValue;
    }

    public void setCouponInfoId(String couponInfoId) {
        this.couponInfoId = couponInfoId;
    }

    public void setCouponInfoText(String couponInfoText) {
        this.couponInfoText = couponInfoText;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponValue(float couponValue) {
        this.couponValue = couponValue;
    }
}
