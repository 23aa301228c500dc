/*
 * Holds one order as a flat bean: an order number, product and sub-order ids, the state as both a
 * code and a text, the creation time, countdown seconds, egg and money amounts, an original price,
 * the recipient's name, phone and full address, and the item's main image, title and type. Each
 * value is set on its own, and nothing keeps them consistent.
 */
package cn.qualator.app.model.bean;

public class EggOrderDetails {

    /**
     * The countdown is a long, so it has room beyond int range. It defaults to 0 when never set,
     * which cannot be told apart from a countdown that has reached zero.
     */
    private long countdownPaymentSecond;
    private String createDateTime;
    private int deductionType;
    /**
     * The egg amount is an int that defaults to 0, while money and originalPrice are boxed Float
     * and stay null when unset, so only the two Float fields need null checks.
     */
    private int egg;
    private Float money;
    private String orderNo;
    private int orderProductId;
    /**
     * orderState and orderStateStr are stored separately and setting one does not update the
     * other, so both must be set together to stay in agreement.
     */
    private int orderState;
    private String orderStateStr;
    private Float originalPrice;
    /**
     * The address is one combined string, not split into parts, so any per-part use needs the
     * caller to parse it.
     */
    private String receiveCompleteAddress;
    private String receiveName;
    private String receivePhone;
    private String spuMainImage;
    private String spuTitle;
    private int spuType;
    private int subOrderId;

    public long getCountdownPaymentSecond() {
        return countdownPaymentSecond;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }

    public int getDeductionType() {
        return deductionType;
    }

    public int getEgg() {
        return egg;
    }

    public Float getMoney() {
        return money;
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

    public String getOrderStateStr() {
        return orderStateStr;
    }

    public Float getOriginalPrice() {
        return originalPrice;
    }

    public String getReceiveCompleteAddress() {
        return receiveCompleteAddress;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public String getSpuMainImage() {
        return spuMainImage;
    }

    public String getSpuTitle() {
        return spuTitle;
    }

    public int getSpuType() {
        return spuType;
    }

    public int getSubOrderId() {
        return subOrderId;
    }

    public void setCountdownPaymentSecond(long countdownPaymentSecond) {
        this.countdownPaymentSecond = countdownPaymentSecond;
    }

    public void setCreateDateTime(String createDateTime) {
        this.createDateTime = createDateTime;
    }

    public void setDeductionType(int deductionType) {
        this.deductionType = deductionType;
    }

    public void setEgg(int egg) {
        this.egg = egg;
    }

    public void setMoney(Float money) {
        this.money = money;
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

    public void setOrderStateStr(String orderStateStr) {
        this.orderStateStr = orderStateStr;
    }

    public void setOriginalPrice(Float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setReceiveCompleteAddress(String receiveCompleteAddress) {
        this.receiveCompleteAddress = receiveCompleteAddress;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public void setSpuMainImage(String spuMainImage) {
        this.spuMainImage = spuMainImage;
    }

    public void setSpuTitle(String spuTitle) {
        this.spuTitle = spuTitle;
    }

    public void setSpuType(int spuType) {
        this.spuType = spuType;
    }

    public void setSubOrderId(int subOrderId) {
        this.subOrderId = subOrderId;
    }
}
