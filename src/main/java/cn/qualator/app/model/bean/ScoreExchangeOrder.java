package cn.qualator.app.model.bean;

/**
 * Carries one exchange order's fields as a mutable bean: order ids and state, the product, coupon
 * links, payment details, receiver contact data and a nested AdvertBanner. Each getter returns its
 * field as stored and each setter replaces it, with no validation or link between fields. The
 * class is not Serializable.
 */
public class ScoreExchangeOrder {
    /**
     * The bean never counts this long down and does not state its unit, so it stays at the value
     * last set.
     */
    private long countdownPaymentSecond;
    /**
     * orderState is an int here but a String in ScoreGoodsRecord, so code moving state between the
     * two must convert it.
     */
    private int orderState;
    /**
     * money is a boxed Double that stays null until set, while point is a primitive double that
     * reads 0.0. Only money can therefore signal absence, and unboxing a null money throws
     * NullPointerException.
     */
    private Double money;
    private String refundNo;
    /**
     * couponInfoId, couponCategory and couponType are plain ints that read 0 until set, and
     * nothing here ties them to a coupon record.
     */
    private int couponInfoId;
    private String spuTitle;
    private int couponCategory;
    private String pictureUrl;
    private int couponType;
    private int category;
    /**
     * paymentTime and createDateTime are Strings that nothing here parses, so their format is
     * whatever the setter received.
     */
    private String paymentTime;
    private int objectId;
    private double point;
    private String createDateTime;
    /**
     * Receiver name, phone and detail address are separate Strings with no format or presence
     * check.
     */
    private String receivePhone;
    private String remark;
    private String receiveName;
    /**
     * advJson is typed AdvertBanner rather than String and is kept by reference, so changes made
     * through getAdvJson() show up in this order.
     */
    private AdvertBanner advJson;
    /**
     * exchangeMonth is an int with no range check, and an unset value reads 0.
     */
    private int exchangeMonth;
    private int orderProductId;
    private String receiveDetailAddress;
    private String paymentWay;
    /**
     * orderNo is a String and orderId an int, kept apart with no consistency check between them.
     */
    private String orderNo;
    private int orderId;

    public AdvertBanner getAdvJson() {
        return advJson;
    }

    public int getCategory() {
        return category;
    }

    public long getCountdownPaymentSecond() {
        return countdownPaymentSecond;
    }

    public int getCouponCategory() {
        return couponCategory;
    }

    public int getCouponInfoId() {
        return couponInfoId;
    }

    public int getCouponType() {
        return couponType;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }

    public int getExchangeMonth() {
        return exchangeMonth;
    }

    public Double getMoney() {
        return money;
    }

    public int getObjectId() {
        return objectId;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderProductId() {
        return orderProductId;
    }

    public int getOrderState() {
        return orderState;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public String getPaymentWay() {
        return paymentWay;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public double getPoint() {
        return point;
    }

    public String getReceiveDetailAddress() {
        return receiveDetailAddress;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public String getRefundNo() {
        return refundNo;
    }

    public String getRemark() {
        return remark;
    }

    public String getSpuTitle() {
        return spuTitle;
    }

    public void setAdvJson(AdvertBanner advJson) {
        this.advJson = advJson;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCountdownPaymentSecond(long countdownPaymentSecond) {
        this.countdownPaymentSecond = countdownPaymentSecond;
    }

    public void setCouponCategory(int couponCategory) {
        this.couponCategory = couponCategory;
    }

    public void setCouponInfoId(int couponInfoId) {
        this.couponInfoId = couponInfoId;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public void setCreateDateTime(String createDateTime) {
        this.createDateTime = createDateTime;
    }

    public void setExchangeMonth(int exchangeMonth) {
        this.exchangeMonth = exchangeMonth;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderProductId(int orderProductId) {
        this.orderProductId = orderProductId;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setPaymentWay(String paymentWay) {
        this.paymentWay = paymentWay;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public void setReceiveDetailAddress(String receiveDetailAddress) {
        this.receiveDetailAddress = receiveDetailAddress;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public void setRefundNo(String refundNo) {
        this.refundNo = refundNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSpuTitle(String spuTitle) {
        this.spuTitle = spuTitle;
    }
}
