/*
 * Holds a goods order after creation: identifiers, amounts, codes for order, payment and
 * after-sale status, shipping and completion times, mailing and recall flags, remarks, the user
 * id, and payment data as order_string or WeChatPayInfo. All money values are strings, and
 * countdown is the only long. Accessors only store and return values; nothing here computes totals
 * or moves a status.
 */
package cn.qualator.app.model.bean;

public class CreateGoodsOrder {
    /**
     * actually_amount, shipping_amount and total_amount are strings, so nothing here checks that
     * they add up, and a caller comparing them must parse each one first.
     */
    private String actually_amount;
    private int after_sale_status;
    /**
     * A long, so it can hold values beyond int range; this class does not fix its unit.
     */
    private long countdown;
    private String created_at;
    private String finish_time;
    private int id;
    private boolean mailed;
    private String order_no;
    /**
     * order_status, pay_status and after_sale_status are three separate int codes that default to
     * 0 and are set independently.
     */
    private int order_status;
    private String order_string;
    /**
     * Shares the WeChatPayInfo type with CreateCouponOrder, so both kinds of order carry payment
     * data in the same shape.
     */
    private WeChatPayInfo pay_info;
    private int pay_method;
    private int pay_status;
    /**
     * pay_time, shipping_time and finish_time stay as unparsed strings and are null until set.
     */
    private String pay_time;
    /**
     * mailed and recalled are independent flags that default to false.
     */
    private boolean recalled;
    private String remarks;
    private String shipping_amount;
    private String shipping_time;
    private String total_amount;
    private String updated_at;
    /**
     * An int user id, not a nested user object.
     */
    private int user;

    public String getActually_amount() {
        return actually_amount;
    }

    public int getAfter_sale_status() {
        return after_sale_status;
    }

    public long getCountdown() {
        return countdown;
    }

    public String getCreated_at() {
        return created_at;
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

    public int getOrder_status() {
        return order_status;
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

    public int getPay_status() {
        return pay_status;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getShipping_amount() {
        return shipping_amount;
    }

    public String getShipping_time() {
        return shipping_time;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public int getUser() {
        return user;
    }

    public boolean isMailed() {
        return mailed;
    }

    public boolean isRecalled() {
        return recalled;
    }

    public void setActually_amount(String actually_amount) {
        this.actually_amount = actually_amount;
    }

    public void setAfter_sale_status(int after_sale_status) {
        this.after_sale_status = after_sale_status;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMailed(boolean mailed) {
        this.mailed = mailed;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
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

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public void setRecalled(boolean recalled) {
        this.recalled = recalled;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setShipping_amount(String shipping_amount) {
        this.shipping_amount = shipping_amount;
    }

    public void setShipping_time(String shipping_time) {
        this.shipping_time = shipping_time;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser(int user) {
        this.user = user;
    }
}
