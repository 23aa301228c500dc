/*
 * Carries the details of one refund on one ordered product: product and SKU identity, prices and
 * discounts, recipient and address, order and payment times, the refund request itself, several
 * state codes, two boolean flags, the refund log entries and proof strings. Every accessor is a
 * plain read or assignment with no validation, formatting or arithmetic between the amounts, so
 * any total or refund figure is whatever a caller set. List fields hold the reference that was
 * set, and productState is declared after its accessors at the end of the class.
 */
package cn.qualator.app.model.bean;

import java.util.List;

/**
 * 售后详情
 */
public class AfterSalesDetails {

    /**
     * The integer ids (order product, SKU, SPU, sub-order, category) all default to 0 when unset,
     * so 0 is indistinguishable from a missing id.
     */
    private int orderProductId;
    private String skuImageUrl;
    private String spuName;
    private int skuId;
    private String skuName;
    /**
     * Amounts are boxed Doubles and may be null; unboxing a null one, for instance in arithmetic
     * across price, originalPrice and transportPrice, throws NullPointerException.
     */
    private Double price;
    private Double originalPrice;
    private Double transportPrice;
    private String shopName;
    private String subOrderNo;
    private String receiveName;
    private int firstCategoryId;
    /**
     * Unbounded int; no link to productSumPrice is computed here.
     */
    private int productCount;
    /**
     * receiveTime, sendTime and the other time fields are plain strings; no format is imposed or
     * checked.
     */
    private String receiveTime;
    private String sendTime;
    private String paymentWay;
    /**
     * vipDiscount, wxCouponAmount and couponAmount are separate figures; nothing here subtracts
     * them from price or checks them against refundMoney.
     */
    private Double vipDiscount;
    private Double wxCouponAmount;
    private Double couponAmount;
    /**
     * paymentTime and paymentDateTime are independent strings; setting one leaves the other
     * unchanged.
     */
    private String paymentTime;
    private String remark;
    /**
     * Raw int code; its values are not defined or checked in this class.
     */
    private int refundType;
    private String detailAddress;
    private int subOrderId;
    private int spuId;
    private String refundRemark;
    /**
     * Stored as given; nothing here compares it with productSumPrice or productPrice.
     */
    private Double refundMoney;
    private Double productSumPrice;
    private Double productPrice;
    private String orderCreatedTime;
    private String receivePhone;
    /**
     * productOrderState, masterState, subState and productState are four independent int codes
     * with no mapping or consistency rule here.
     */
    private int productOrderState;
    private String refundReason;
    private int masterState;
    private int subState;
    private String paymentDateTime;
    /**
     * Two independent booleans that default to false; nothing here stops both being true.
     */
    private boolean showApplyCancel;
    private boolean showApplyAgain;
    /**
     * Log entries keep the order of the list given to the setter; the list may be null and is not
     * copied.
     */
    private List<AfterSalesInfo> refundLogVos;
    /**
     * A list of strings with no element format defined here; null until set.
     */
    private List<String> proof;

    public Double getCouponAmount() {
        return couponAmount;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public int getFirstCategoryId() {
        return firstCategoryId;
    }

    public int getMasterState() {
        return masterState;
    }

    public String getOrderCreatedTime() {
        return orderCreatedTime;
    }

    public int getOrderProductId() {
        return orderProductId;
    }

    public Double getOriginalPrice() {
        return originalPrice;
    }

    public String getPaymentDateTime() {
        return paymentDateTime;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public String getPaymentWay() {
        return paymentWay;
    }

    public Double getPrice() {
        return price;
    }

    public int getProductCount() {
        return productCount;
    }

    public int getProductOrderState() {
        return productOrderState;
    }

    public Double getProductPrice() {
        return productPrice;
    }

    /**
     * Reads productState, declared at the bottom of the class; its position does not affect
     * initialisation, since it has no initializer.
     */
    public int getProductState() {
        return productState;
    }

    public Double getProductSumPrice() {
        return productSumPrice;
    }

    public List<String> getProof() {
        return proof;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    /**
     * Returns the stored list itself, so changes made through it are visible to every other holder
     * of this object.
     */
    public List<AfterSalesInfo> getRefundLogVos() {
        return refundLogVos;
    }

    public Double getRefundMoney() {
        return refundMoney;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public String getRefundRemark() {
        return refundRemark;
    }

    public int getRefundType() {
        return refundType;
    }

    public String getRemark() {
        return remark;
    }

    public String getSendTime() {
        return sendTime;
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

    public int getSubOrderId() {
        return subOrderId;
    }

    public String getSubOrderNo() {
        return subOrderNo;
    }

    public int getSubState() {
        return subState;
    }

    public Double getTransportPrice() {
        return transportPrice;
    }

    public Double getVipDiscount() {
        return vipDiscount;
    }

    public Double getWxCouponAmount() {
        return wxCouponAmount;
    }

    public boolean isShowApplyAgain() {
        return showApplyAgain;
    }

    public boolean isShowApplyCancel() {
        return showApplyCancel;
    }

    public void setCouponAmount(Double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setFirstCategoryId(int firstCategoryId) {
        this.firstCategoryId = firstCategoryId;
    }

    public void setMasterState(int masterState) {
        this.masterState = masterState;
    }

    public void setOrderCreatedTime(String orderCreatedTime) {
        this.orderCreatedTime = orderCreatedTime;
    }

    public void setOrderProductId(int orderProductId) {
        this.orderProductId = orderProductId;
    }

    public void setOriginalPrice(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPaymentDateTime(String paymentDateTime) {
        this.paymentDateTime = paymentDateTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setPaymentWay(String paymentWay) {
        this.paymentWay = paymentWay;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setProductOrderState(int productOrderState) {
        this.productOrderState = productOrderState;
    }

    public void setProductPrice(Double productPrice) {
        this.productPrice = productPrice;
    }

    /**
     * Assigns productState without range checks; like the other state codes, any int is accepted.
     */
    public void setProductState(int productState) {
        this.productState = productState;
    }

    public void setProductSumPrice(Double productSumPrice) {
        this.productSumPrice = productSumPrice;
    }

    /**
     * Stores the caller's list reference as is, so later edits by that caller show up here.
     */
    public void setProof(List<String> proof) {
        this.proof = proof;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setRefundLogVos(List<AfterSalesInfo> refundLogVos) {
        this.refundLogVos = refundLogVos;
    }

    public void setRefundMoney(Double refundMoney) {
        this.refundMoney = refundMoney;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public void setRefundRemark(String refundRemark) {
        this.refundRemark = refundRemark;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShowApplyAgain(boolean showApplyAgain) {
        this.showApplyAgain = showApplyAgain;
    }

    public void setShowApplyCancel(boolean showApplyCancel) {
        this.showApplyCancel = showApplyCancel;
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

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public void setSubOrderId(int subOrderId) {
        this.subOrderId = subOrderId;
    }

    public void setSubOrderNo(String subOrderNo) {
        this.subOrderNo = subOrderNo;
    }

    public void setSubState(int subState) {
        this.subState = subState;
    }

    public void setTransportPrice(Double transportPrice) {
        this.transportPrice = transportPrice;
    }

    public void setVipDiscount(Double vipDiscount) {
        this.vipDiscount = vipDiscount;
    }

    public void setWxCouponAmount(Double wxCouponAmount) {
        this.wxCouponAmount = wxCouponAmount;
    }

    /**
     * Declared after all methods; field order in the source has no effect on access or on its
     * default value of 0.
     */
    private int productState;
}
