/*
 * Holds the fields of a created payment order as plain mutable state: scalar order data, buyer,
 * seller and product references as strings, and nested BuyerOrder, SellerOrder, ProductOrder and
 * WeChatPayInfo objects. Every getter returns its field and every setter overwrites it, with no
 * checks, copying or derived values, so callers get back exactly what was last stored.
 */
package cn.qualator.app.model.bean;

public class CreatePayOrder {
    /**
     * amount is kept as a String rather than a number, so any arithmetic or comparison needs
     * parsing by the caller, and a null or non-numeric value passes through unchanged.
     */
    private String amount;
    private String as_status;
    private String buyer;
    /**
     * Each snapshot field sits beside a plain string counterpart (buyer, seller, product); the two
     * are stored independently, so nothing here keeps them consistent.
     */
    private BuyerOrder buyer_snapshot;
    private String close_time;
    private String finish_time;
    /**
     * id is a primitive int, so an instance whose id was never set reports 0, which cannot be told
     * apart from a real id of 0.
     */
    private int id;
    /**
     * is_comment defaults to false until set; its accessor is named isIs_comment because it
     * follows the field name verbatim.
     */
    private boolean is_comment;
    private String order_no;
    /**
     * order_string, prepay_id and pay_info are independent fields, and any of them is null when
     * not filled.
     */
    private String order_string;
    private WeChatPayInfo pay_info;
    private String prepay_id;
    private String product;
    private ProductOrder product_snapshot;
    private String remarks;
    private String seller;
    private SellerOrder seller_snapshot;
    private String shipping_method;
    private String status;

    public String getAmount() {
        return amount;
    }

    public String getAs_status() {
        return as_status;
    }

    public String getBuyer() {
        return buyer;
    }

    public BuyerOrder getBuyer_snapshot() {
        return buyer_snapshot;
    }

    public String getClose_time() {
        return close_time;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public int getId() {
        return id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getOrder_string() {
        return order_string;
    }

    public WeChatPayInfo getPay_info() {
        return pay_info;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getProduct() {
        return product;
    }

    public ProductOrder getProduct_snapshot() {
        return product_snapshot;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSeller() {
        return seller;
    }

    public SellerOrder getSeller_snapshot() {
        return seller_snapshot;
    }

    public String getShipping_method() {
        return shipping_method;
    }

    public String getStatus() {
        return status;
    }

    public boolean isIs_comment() {
        return is_comment;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAs_status(String as_status) {
        this.as_status = as_status;
    }

    public void setBuyer(String buyer) {
        this.buyer = buyer;
    }

    public void setBuyer_snapshot(BuyerOrder buyer_snapshot) {
        this.buyer_snapshot = buyer_snapshot;
    }

    public void setClose_time(String close_time) {
        this.close_time = close_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_comment(boolean is_comment) {
        this.is_comment = is_comment;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setOrder_string(String order_string) {
        this.order_string = order_string;
    }

    public void setPay_info(WeChatPayInfo pay_info) {
        this.pay_info = pay_info;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setProduct_snapshot(ProductOrder product_snapshot) {
        this.product_snapshot = product_snapshot;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }

    public void setSeller_snapshot(SellerOrder seller_snapshot) {
        this.seller_snapshot = seller_snapshot;
    }

    public void setShipping_method(String shipping_method) {
        this.shipping_method = shipping_method;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
