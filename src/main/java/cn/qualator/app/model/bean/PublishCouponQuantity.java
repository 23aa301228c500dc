/*
 * Carries two coupon counters as primitive ints with plain accessors. An unset count reads as 0
 * rather than null, and the setters accept any int, negatives included.
 */
package cn.qualator.app.model.bean;

public class PublishCouponQuantity {
    //    • totalExpendQuantity : 已转赠优惠券张数-totalIncomeQuantity : 已收取优惠券张数
    private int totalExpendQuantity;
    private int totalIncomeQuantity;

    public int getTotalExpendQuantity() {
        return totalExpendQuantity;
    }

    public int getTotalIncomeQuantity() {
        return totalIncomeQuantity;
    }

    public void setTotalExpendQuantity(int totalExpendQuantity) {
        this.totalExpendQuantity = totalExpendQuantity;
    }

    public void setTotalIncomeQuantity(int totalIncomeQuantity) {
        this.totalIncomeQuantity = totalIncomeQuantity;
    }
}
