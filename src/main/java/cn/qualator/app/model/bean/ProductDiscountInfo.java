/*
 * Holds a priced order summary: goods price, coupon amount, VIP discount, transport price and
 * total, with a product count, a coupon list and a list of ProductShop. The total is stored as
 * given and never computed here, so nothing checks that it equals the goods price minus the
 * discounts plus transport.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class ProductDiscountInfo {
    private double couponAmount;
    /**
     * couponInfoId is an int here and reads 0 when unset.
     */
    private int couponInfoId;
    private List<CouponDiscount> couponList;
    private double goodsPrice;
    private int productNum;
    private boolean receiveCardFlag;
    private List<ProductShop> shopList;
    private double sumPrice;
    /**
     * transportPrice is a float while the other amounts are doubles; adding it to them widens it
     * to double and exposes float rounding, as 0.1f becomes 0.10000000149011612.
     */
    private float transportPrice;
    private double vipDiscount;

    public double getCouponAmount() {
        return this.couponAmount;
    }

    public int getCouponInfoId() {
        return this.couponInfoId;
    }

    public List<CouponDiscount> getCouponList() {
        return this.couponList;
    }

    public double getGoodsPrice() {
        return this.goodsPrice;
    }

    public int getProductNum() {
        return this.productNum;
    }

    public List<ProductShop> getShopList() {
        return this.shopList;
    }

    public double getSumPrice() {
        return this.sumPrice;
    }

    public float getTransportPrice() {
        return this.transportPrice;
    }

    public double getVipDiscount() {
        return this.vipDiscount;
    }

    public boolean isReceiveCardFlag() {
        return this.receiveCardFlag;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setCouponInfoId(int couponInfoId) {
        this.couponInfoId = couponInfoId;
    }

    public void setCouponList(List<CouponDiscount> couponList) {
        this.couponList = couponList;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public void setReceiveCardFlag(boolean receiveCardFlag) {
        this.receiveCardFlag = receiveCardFlag;
    }

    public void setShopList(List<ProductShop> shopList) {
        this.shopList = shopList;
    }

    public void setSumPrice(double sumPrice) {
        this.sumPrice = sumPrice;
    }

    public void setTransportPrice(float transportPrice) {
        this.transportPrice = transportPrice;
    }

    public void setVipDiscount(double vipDiscount) {
        this.vipDiscount = vipDiscount;
    }
}
