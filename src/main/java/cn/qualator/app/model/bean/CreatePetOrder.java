/*
 * Holds the fields of a created order: a countdown, an order number and first sub-order number, a
 * numeric id and type, and a price, all stored and returned unchanged.
 */
package cn.qualator.app.model.bean;

public class CreatePetOrder {
    /**
     * A long, so it can hold values past the int range; its unit is not fixed here.
     */
    private long countDown;
    private String firstSubOrderNo;
    private int orderId;
    private String orderNo;
    private int orderType;
    /**
     * Kept as a String, unlike the numeric fields, so any arithmetic needs the caller to parse it.
     */
    private String price;

    public long getCountDown() {
        return countDown;
    }

    public String getFirstSubOrderNo() {
        return firstSubOrderNo;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getPrice() {
        return price;
    }

    public void setCountDown(long countDown) {
        this.countDown = countDown;
    }

    public void setFirstSubOrderNo(String firstSubOrderNo) {
        this.firstSubOrderNo = firstSubOrderNo;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
