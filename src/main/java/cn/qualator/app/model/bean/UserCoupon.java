/*
 * Holds four count values as plain ints, each defaulting to 0 and settable to any value.
 */
package cn.qualator.app.model.bean;

public class UserCoupon {
    private int couponQuantity;
    private int memberCardQuantity;
    private int releaseCouponQuantity;
    /**
     * Stored on its own rather than computed, so getTotalQuantity returns whatever was set.
     * Nothing here keeps it equal to the sum of the other three counts.
     */
    private int totalQuantity;

    public int getCouponQuantity() {
        return this.couponQuantity;
    }

    public int getMemberCardQuantity() {
        return this.memberCardQuantity;
    }

    public int getReleaseCouponQuantity() {
        return this.releaseCouponQuantity;
    }

    public int getTotalQuantity() {
        return this.totalQuantity;
    }

    public void setCouponQuantity(int couponQuantity) {
        this.couponQuantity = couponQuantity;
    }

    public void setMemberCardQuantity(int memberCardQuantity) {
        this.memberCardQuantity = memberCardQuantity;
    }

    public void setReleaseCouponQuantity(int releaseCouponQuantity) {
        this.releaseCouponQuantity = releaseCouponQuantity;
    }

    public void setTotalQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
    }
}
