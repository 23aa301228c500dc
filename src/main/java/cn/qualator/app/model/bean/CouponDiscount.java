/*
 * Holds one discount coupon entry for selection: an id and a chosen flag fixed at construction,
 * plus an amount filled in later by its setter.
 */
package cn.qualator.app.model.bean;

public class CouponDiscount {
    private int id;
    private boolean chooseFlag;
    /**
     * Stays 0.0f until setCouponAmount is called, because the constructor does not set it.
     */
    private float couponAmount;

    public CouponDiscount(int id, boolean chooseFlag) {
        this.id = id;
        this.chooseFlag = chooseFlag;
    }

    public float getCouponAmount() {
        return couponAmount;
    }

    public int getId() {
        return id;
    }

    public boolean isChooseFlag() {
        return chooseFlag;
    }

    public void setChooseFlag(boolean chooseFlag) {
        this.chooseFlag = chooseFlag;
    }

    public void setCouponAmount(float couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setId(int id) {
        this.id = id;
    }
}
