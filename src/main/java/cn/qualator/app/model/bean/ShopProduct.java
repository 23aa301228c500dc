/*
 * Describes one product line of an order: shop, sku and spu ids and names, a count, three Float
 * prices, refund values and four public review fields. Most fields are private behind a getter and
 * setter. apply_score, is_anonymous, quality_score, server_score and allow_refund_amount are
 * public, so code can also write them directly and skip the accessors.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

public class ShopProduct implements Serializable {

    /**
     * activityPrice, originalPrice and productPrice are boxed Float and may be null, so unboxing
     * an unset one into a float throws NullPointerException.
     */
    private Float  activityPrice; // 活动价格
    private int    firstCategoryId;
    private int    orderProductId;
    private int    orderProductState;
    private Float  originalPrice; // 原价
    private int    productCount;
    private Float  productPrice;
    private int    shopId;
    private String shopName;
    private int    skuId;
    private String skuImageUrl;
    private String skuName;
    private int    spuId;
    private String spuName;
    /**
     * These public score and anonymity fields are primitives, so they read 0 until set and can
     * never be null.
     */
    public float apply_score;
    public int is_anonymous;
    public float quality_score;
    public float server_score;

    /**
     * No getter or setter exists for this field; it is read and written only as a public field,
     * and it may be null.
     */
    public Float allow_refund_amount; //可退金额

    /**
     * refundMaxMoney is a Double while allow_refund_amount is a Float, so comparing them needs a
     * conversion; neither is derived from the other here.
     */
    private Double refundMaxMoney;
    /**
     * showRefundFlag defaults to false and is set on its own, not computed from refundMaxMoney.
     */
    private boolean showRefundFlag;

    public Float getActivityPrice() {
        return activityPrice;
    }

    public float getApply_score() {
        return apply_score;
    }

    public int getFirstCategoryId() {
        return firstCategoryId;
    }

    /**
     * Returns is_anonymous as an int, not a boolean, so callers test it as a number.
     */
    public int getIs_anonymous() {
        return is_anonymous;
    }

    public int getOrderProductId() {
        return orderProductId;
    }

    public int getOrderProductState() {
        return orderProductState;
    }

    public Float getOriginalPrice() {
        return originalPrice;
    }

    public int getProductCount() {
        return productCount;
    }

    public Float getProductPrice() {
        return productPrice;
    }

    public float getQuality_score() {
        return quality_score;
    }

    public Double getRefundMaxMoney() {
        return refundMaxMoney;
    }

    public float getServer_score() {
        return server_score;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public int getSkuId() {
        return skuId;
    }

    public String getSkuImageUrl() {
        return skuImageUrl;
    }

    public String getSkuName() {
        return skuName;
    }

    public int getSpuId() {
        return spuId;
    }

    public String getSpuName() {
        return spuName;
    }

    public boolean isShowRefundFlag() {
        return showRefundFlag;
    }

    public void setActivityPrice(Float activityPrice) {
        this.activityPrice = activityPrice;
    }

    public void setApply_score(float apply_score) {
        this.apply_score = apply_score;
    }

    public void setFirstCategoryId(int firstCategoryId) {
        this.firstCategoryId = firstCategoryId;
    }

    public void setIs_anonymous(int is_anonymous) {
        this.is_anonymous = is_anonymous;
    }

    public void setOrderProductId(int orderProductId) {
        this.orderProductId = orderProductId;
    }

    public void setOrderProductState(int orderProductState) {
        this.orderProductState = orderProductState;
    }

    public void setOriginalPrice(Float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setProductPrice(Float productPrice) {
        this.productPrice = productPrice;
    }

    public void setQuality_score(float quality_score) {
        this.quality_score = quality_score;
    }

    public void setRefundMaxMoney(Double refundMaxMoney) {
        this.refundMaxMoney = refundMaxMoney;
    }

    public void setServer_score(float server_score) {
        this.server_score = server_score;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShowRefundFlag(boolean showRefundFlag) {
        this.showRefundFlag = showRefundFlag;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setSkuImageUrl(String skuImageUrl) {
        this.skuImageUrl = skuImageUrl;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    /**
     * Stores the name unchanged; null or empty values are kept as given.
     */
    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

}
