/*
 * Holds the details of one order as plain mutable fields. Each field has one getter and one
 * setter, and no logic ties any two of them together. Nothing is checked or computed: whatever a
 * setter receives, null included, is stored and handed back unchanged by the matching getter.
 * Boxed Float and Integer fields start as null. Primitive fields start at 0 or false, so an unset
 * orderId cannot be told apart from a real 0.
 */
package cn.qualator.app.model.bean;

public class ProductOrderDetails {

    
    /**
     * Object fields such as this banner, the gift and the shop are stored by reference. Changing
     * an object returned by a getter also changes what this order holds.
     */
    private AdvertBanner advJson;
    private boolean	commented;
    /**
     * Kept as a long count of seconds. Nothing here counts it down, so it stays at the last value
     * set until setCountdownPaymentSecond is called again.
     */
    private		long	countdownPaymentSecond;
    /**
     * Amounts are boxed Float. Unboxing a null, as in float f = getCouponAmount(), throws
     * NullPointerException, so check for null first.
     */
    private		Float	couponAmount;
    private 		String	detailAddress;
    private 		CommentGift gift;
    private 		Integer	momentsId;//	涉及到的瞬间标识
    private 		Integer	momentsMediaType;//	涉及到的瞬间媒体类型
    /**
     * Timestamps here are plain strings, never parsed or checked for format.
     */
    private 		String	orderCreatedTime;
    private int  orderId;
    private		String	orderNo;
    /**
     * The numeric state and orderStateStr are set separately and neither is derived from the
     * other. They agree only if the caller sets both.
     */
    private int	orderState;//			订单状态值
    private 		String	orderStateStr;
    private 		String	payWay;
    private 		String	paymentTime;
    private 	Float price;
    /**
     * productSumPrice, transportPrice, couponAmount and vipDiscount are stored independently, and
     * no total is computed from them here. float keeps about seven significant digits, so for
     * example 16777217f is stored as 16777216.
     */
    private	Float 	productSumPrice;
    private		String	receiveName;
    private 		String	receivePhone;
    private String remark;
    private ProductShop shop;
    /**
     * subOrderId is a primitive int, unlike the boxed momentsId, so when never set it reads 0
     * rather than null.
     */
    private 		int	subOrderId;
    private 		String	subOrderNo;
    private		Float 	transportPrice;
    private 		Float	vipDiscount;

    public AdvertBanner getAdvJson() {
        return advJson;
    }

    public boolean isCommented() {
        return commented;
    }

    public long getCountdownPaymentSecond() {
        return countdownPaymentSecond;
    }

    public Float getCouponAmount() {
        return couponAmount;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public CommentGift getGift() {
        return gift;
    }

    public Integer getMomentsId() {
        return momentsId;
    }

    public Integer getMomentsMediaType() {
        return momentsMediaType;
    }

    public String getOrderCreatedTime() {
        return orderCreatedTime;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderState() {
        return orderState;
    }

    public String getOrderStateStr() {
        return orderStateStr;
    }

    public String getPayWay() {
        return payWay;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public Float getPrice() {
        return price;
    }

    public Float getProductSumPrice() {
        return productSumPrice;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public String getRemark() {
        return remark;
    }

    public ProductShop getShop() {
        return shop;
    }

    public int getSubOrderId() {
        return subOrderId;
    }

    public String getSubOrderNo() {
        return subOrderNo;
    }

    public Float getTransportPrice() {
        return transportPrice;
    }

    public Float getVipDiscount() {
        return vipDiscount;
    }

    public void setAdvJson(AdvertBanner advJson) {
        this.advJson = advJson;
    }

    public void setCommented(boolean commented) {
        this.commented = commented;
    }

    public void setCountdownPaymentSecond(long countdownPaymentSecond) {
        this.countdownPaymentSecond = countdownPaymentSecond;
    }

    public void setCouponAmount(Float couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setGift(CommentGift gift) {
        this.gift = gift;
    }

    public void setMomentsId(Integer momentsId) {
        this.momentsId = momentsId;
    }

    public void setMomentsMediaType(Integer momentsMediaType) {
        this.momentsMediaType = momentsMediaType;
    }

    public void setOrderCreatedTime(String orderCreatedTime) {
        this.orderCreatedTime = orderCreatedTime;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public void setOrderStateStr(String orderStateStr) {
        this.orderStateStr = orderStateStr;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public void setProductSumPrice(Float productSumPrice) {
        this.productSumPrice = productSumPrice;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShop(ProductShop shop) {
        this.shop = shop;
    }

    public void setSubOrderId(int subOrderId) {
        this.subOrderId = subOrderId;
    }

    public void setSubOrderNo(String subOrderNo) {
        this.subOrderNo = subOrderNo;
    }

    public void setTransportPrice(Float transportPrice) {
        this.transportPrice = transportPrice;
    }

    public void setVipDiscount(Float vipDiscount) {
        this.vipDiscount = vipDiscount;
    }
}
