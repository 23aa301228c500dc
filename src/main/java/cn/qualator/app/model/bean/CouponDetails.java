/*
 * Holds two integer coupon totals in private fields only.
 */
package cn.qualator.app.model.bean;

public class CouponDetails {
    private int consume_total; //兑换量
    private int income_total;  //分享所得
}
