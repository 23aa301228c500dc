/*
 * Carries only the order number returned when a proxy-purchase order is created.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 代购下单结果
 */
public class BuyerCreateInfo implements Serializable {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
