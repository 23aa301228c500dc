/*
 * Holds one order record as a mutable bean with direct accessors and no checks, and is not
 * Serializable.
 */
package cn.qualator.app.model.bean;

/**
 * 充值中心-充值记录实体类
 */
public class ScoreGoodsRecord {

    private int orderId;
    private String orderNo;
    private int exchangeMonth;
    private String spuTitle;
    /**
     * orderState is a String here but an int in ScoreExchangeOrder, so comparing the two needs a
     * conversion.
     */
    private String orderState;
    private String pictureUrl;
    /**
     * point is a primitive double that reads 0.0 when unset, while money is a boxed Double that
     * reads null, so only money can show that no value was given.
     */
    private double point;
    private Double money;
    /**
     * productCount reads 0 until set, and nothing here multiplies it into point or money; each
     * total is stored as given.
     */
    private int productCount;
    private int category;
    /**
     * createDateTime is a String that nothing here parses, so its format is whatever the setter
     * received.
     */
    private String createDateTime;


    public int getCategory() {
        return category;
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

    public int getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public double getPoint() {
        return point;
    }

    public int getProductCount() {
        return productCount;
    }

    public String getSpuTitle() {
        return spuTitle;
    }

    public void setCategory(int category) {
        this.category = category;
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

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setSpuTitle(String spuTitle) {
        this.spuTitle = spuTitle;
    }
}
