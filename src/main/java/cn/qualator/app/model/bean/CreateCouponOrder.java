/*
 * Holds the result of creating an order for coupons: order id and number, amount as a double,
 * status and payment method codes, creation time, and payment data as the order_string text or as
 * a WeChatPayInfo object. The class only stores these values; which payment field is filled is not
 * decided here.
 */
package cn.qualator.app.model.bean;

public class CreateCouponOrder {
    /**
     * A double, unlike the goods order, whose amounts are strings, so the two order types need
     * different handling when shown or compared.
     */
    private double amount;
    private String created_at;
    private int id;
    private String order_no;
    private String order_string;
    private WeChatPayInfo pay_info;
    private int pay_method;
    private int status;

    public double getAmount() {
        return amount;
    }

    public String getCreated_at() {
        return created_at;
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

    public int getPay_method() {
        return pay_method;
    }

    public int getStatus() {
        return status;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(int id) {
        this.id = id;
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

    public void setPay_method(int pay_method) {
        this.pay_method = pay_method;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
