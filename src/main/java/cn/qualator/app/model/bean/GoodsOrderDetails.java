/*
 * Holds the full detail of one goods order: total, on-sale, shipping and actually paid amounts as
 * strings, integer codes for order, pay and after-sale status and pay method, timestamps for
 * creation, cancel, pay, shipping, receipt and finish, a countdown value, mailed and recalled
 * flags, and nested GoodsSnapshot and Coupon objects. Every accessor reads or writes one field
 * directly and no amount is derived from another, so actually_amount is not computed from the
 * other amounts but must arrive already set. Unlike GoodsOrder it is not Serializable.
 */
package cn.qualator.app.model.bean;

public class GoodsOrderDetails {
    /**
     * Each money value is a String; adding total_amount "10.00" and shipping_amount "5.00"
     * requires parsing them first, since String concatenation would yield "10.005.00".
     */
    private String actually_amount;
    private int after_sale_status;
    /**
     * Timestamps are plain Strings with no parsing, so their format is whatever was stored, and
     * unset ones are null.
     */
    private String cancel_time;
    /**
     * countdown is a long while every other numeric field is an int; it holds whatever value was
     * set and is never decremented or recomputed by this class.
     */
    private long countdown;
    private Coupon coupon_snapshot_info;
    private String created_at;
    private String finish_time;
    private int id;
    /**
     * mailed and recalled are primitive booleans that read false when never set.
     */
    private boolean mailed;
    private String onsale_amount;
    private String order_no;
    /**
     * The status and method fields are bare int codes with no constants here; an unset code reads
     * 0, the same as a stored code of 0.
     */
    private int order_status;
    private String order_string;
    private int pay_method;
    private int pay_status;
    private String pay_time;
    private boolean recalled;
    private String receive_time;
    private String remarks;
    private String shipping_amount;
    private int shipping_count;
    private String shipping_time;

    /**
     * snapshot_info and coupon_snapshot_info are stored by reference, and either is null until
     * set, e.g. when no coupon was attached.
     */
    private GoodsSnapshot snapshot_info;
    private String total_amount;
    private String updated_at;
    private int user;

    public String getActually_amount() {
        return actually_amount;
    }

    public int getAfter_sale_status() {
        return after_sale_status;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public long getCountdown() {
        return countdown;
    }

    public Coupon getCoupon_snapshot_info() {
        return coupon_snapshot_info;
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

    public String getOnsale_amount() {
        return onsale_amount;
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

    public int getPay_method() {
        return pay_method;
    }

    public int getPay_status() {
        return pay_status;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getReceive_time() {
        return receive_time;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getShipping_amount() {
        return shipping_amount;
    }

    public int getShipping_count() {
        return shipping_count;
    }

    public String getShipping_time() {
        return shipping_time;
    }

    public GoodsSnapshot getSnapshot_info() {
        return snapshot_info;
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

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public void setCoupon_snapshot_info(Coupon coupon_snapshot_info) {
        this.coupon_snapshot_info = coupon_snapshot_info;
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

    public void setOnsale_amount(String onsale_amount) {
        this.onsale_amount = onsale_amount;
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

    public void setReceive_time(String receive_time) {
        this.receive_time = receive_time;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setShipping_amount(String shipping_amount) {
        this.shipping_amount = shipping_amount;
    }

    public void setShipping_count(int shipping_count) {
        this.shipping_count = shipping_count;
    }

    public void setShipping_time(String shipping_time) {
        this.shipping_time = shipping_time;
    }

    public void setSnapshot_info(GoodsSnapshot snapshot_info) {
        this.snapshot_info = snapshot_info;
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
