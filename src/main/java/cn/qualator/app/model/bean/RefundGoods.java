/*
 * Mirrors one order line record through plain getters and setters: quantity, several money
 * amounts, bare int references, two flags and two timestamps. The amounts are Strings, so adding
 * or comparing them needs parsing into a numeric type first. Nothing here checks that the total,
 * on-sale, shipping and actual amounts agree.
 */
package cn.qualator.app.model.bean;

/**
 * 已经申请售后的商品
 */
public class RefundGoods {

    private String actually_amount;
    /**
     * after_sale, goods, order and sku are bare ints rather than nested objects, and each is 0
     * until set.
     */
    private int after_sale;
    /**
     * can_after_sale and is_deleted are independent booleans, so a record can be marked deleted
     * while still flagged as eligible.
     */
    private boolean can_after_sale;
    private String created_at;
    private int goods;
    private int id;
    private boolean is_deleted;
    private String onsale_amount;
    private int order;
    private int quantity;
    private String shipping_amount;
    private int sku;
    /**
     * Parsing these strings with BigDecimal keeps a value such as "0.10" exact, whereas
     * Double.parseDouble carries binary rounding into later sums.
     */
    private String total_amount;
    private String updated_at;

    public String getActually_amount() {
        return actually_amount;
    }

    public int getAfter_sale() {
        return after_sale;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getGoods() {
        return goods;
    }

    public int getId() {
        return id;
    }

    public String getOnsale_amount() {
        return onsale_amount;
    }

    public int getOrder() {
        return order;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getShipping_amount() {
        return shipping_amount;
    }

    public int getSku() {
        return sku;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public boolean isCan_after_sale() {
        return can_after_sale;
    }

    public boolean isIs_deleted() {
        return is_deleted;
    }

    public void setActually_amount(String actually_amount) {
        this.actually_amount = actually_amount;
    }

    public void setAfter_sale(int after_sale) {
        this.after_sale = after_sale;
    }

    public void setCan_after_sale(boolean can_after_sale) {
        this.can_after_sale = can_after_sale;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setGoods(int goods) {
        this.goods = goods;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    public void setOnsale_amount(String onsale_amount) {
        this.onsale_amount = onsale_amount;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setShipping_amount(String shipping_amount) {
        this.shipping_amount = shipping_amount;
    }

    public void setSku(int sku) {
        this.sku = sku;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
