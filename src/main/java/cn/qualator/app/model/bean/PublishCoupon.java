/*
 * A coupon kind: an id, a double price and how many are held, read-only.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 公据券
 */
public class PublishCoupon implements Serializable {
    private int id;
    /**
     * double, so summing prices can carry binary rounding error.
     */
    private double price;
    private int quantity;

    public int getId() {
        return id;
    }

    public double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }
}
