/*
 * Holds one order as a flat set of values: identifiers, money, payment and shipping codes,
 * per-stage timestamps and deadlines, display labels, and nested objects for the buyer, the
 * seller, a merchant, shipping, comments, payment and a snapshot. Every accessor reads or writes
 * one field with no check or conversion, except BuyerSellerInfo.getAvatar, which passes the stored
 * avatar through AppUtils.resizeOssImageUrl. Nothing ties the fields together, so status, the
 * display labels and the timestamps stay consistent only if whoever fills the object keeps them
 * aligned.
 */
package cn.qualator.app.model.bean;

import app.util.AppUtils;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and earlier serialized instances then fail to
 * deserialize with InvalidClassException. Serialization also follows every non-transient
 * reference, so any non-null SnapshotInfo, CommentOrder, MerchantInfo or ShippingInfo held here
 * must be Serializable, or writeObject throws NotSerializableException.
 */
public class OrderDetails implements Serializable {

    private int id;
    private int moments;
    /**
     * order_no and order_string are kept as separate strings, and nothing here derives one from
     * the other.
     */
    private String order_no;
    private String order_string;
    /**
     * amount and shipping_price are separate doubles, and no total is computed here. A caller who
     * adds them gets binary floating-point results; for example, 0.1 + 0.2 gives
     * 0.30000000000000004, so round before display.
     */
    private double amount;
    private double shipping_price;
    /**
     * product, buyer and seller are int ids that default to 0 when never set, so an unset id
     * cannot be told apart from an explicit 0.
     */
    private int product;
    private SnapshotInfo snapshot_info;
    private PayInfo pay_info;
    private int buyer;
    private int seller;
    /**
     * status, pay_status, pay_method and shipping_method are raw int codes. The matching display
     * strings are stored on their own rather than derived from these codes.
     */
    private int status;
    private int pay_status;
    private String pay_time;
    private int pay_method;
    /**
     * The four wait_*_time values are longs with no unit or origin fixed by this class, and each
     * defaults to 0 until set.
     */
    private long wait_payment_time;
    private long wait_shipping_time;
    private long wait_receive_time;
    private long wait_confirm_time;
    private int shipping_method;
    private CommentOrder comment_info;
    /**
     * Stage timestamps are unparsed strings that stay null until set, so callers must check for
     * null and parse them before comparing or sorting.
     */
    private String shipping_time ;
    private String receive_time ;
    private String confirm_time ;
    private String finish_time ;
    private String cancel_time ;
    private String refuse_time ;
    private String close_time ;
    private String status_display;
    private String shipping_method_display;
    private String as_status_display;
    /**
     * buyer_info and seller_info share the BuyerSellerInfo type, which carries its own
     * merchant_info. A merchant can therefore be reached both from this order and through either
     * party.
     */
    private BuyerSellerInfo buyer_info;
    private BuyerSellerInfo seller_info;
    private MerchantInfo merchant_info;
    private ShippingInfo shipping_info ;
    private String created_at;
    private String remarks;
    private String role;

    public double getAmount() {
        return amount;
    }

    public String getAs_status_display() {
        return as_status_display;
    }

    public int getBuyer() {
        return buyer;
    }

    /**
     * Object-typed getters such as this return the stored reference, not a copy, so changes made
     * through the result alter this order.
     */
    public BuyerSellerInfo getBuyer_info() {
        return buyer_info;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public String getClose_time() {
        return close_time;
    }

    public CommentOrder getComment_info() {
        return comment_info;
    }

    public String getConfirm_time() {
        return confirm_time;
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

    public MerchantInfo getMerchant_info() {
        return merchant_info;
    }

    public int getMoments() {
        return moments;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getOrder_string() {
        return order_string;
    }

    public PayInfo getPay_info() {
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

    public int getProduct() {
        return product;
    }

    public String getReceive_time() {
        return receive_time;
    }

    public String getRefuse_time() {
        return refuse_time;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRole() {
        return role;
    }

    public int getSeller() {
        return seller;
    }

    public BuyerSellerInfo getSeller_info() {
        return seller_info;
    }

    public ShippingInfo getShipping_info() {
        return shipping_info;
    }

    public int getShipping_method() {
        return shipping_method;
    }

    public String getShipping_method_display() {
        return shipping_method_display;
    }

    public double getShipping_price() {
        return shipping_price;
    }

    public String getShipping_time() {
        return shipping_time;
    }

    public SnapshotInfo getSnapshot_info() {
        return snapshot_info;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_display() {
        return status_display;
    }

    public long getWait_confirm_time() {
        return wait_confirm_time;
    }

    public long getWait_payment_time() {
        return wait_payment_time;
    }

    public long getWait_receive_time() {
        return wait_receive_time;
    }

    public long getWait_shipping_time() {
        return wait_shipping_time;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAs_status_display(String as_status_display) {
        this.as_status_display = as_status_display;
    }

    public void setBuyer(int buyer) {
        this.buyer = buyer;
    }

    public void setBuyer_info(BuyerSellerInfo buyer_info) {
        this.buyer_info = buyer_info;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    public void setClose_time(String close_time) {
        this.close_time = close_time;
    }

    public void setComment_info(CommentOrder comment_info) {
        this.comment_info = comment_info;
    }

    public void setConfirm_time(String confirm_time) {
        this.confirm_time = confirm_time;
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

    public void setMerchant_info(MerchantInfo merchant_info) {
        this.merchant_info = merchant_info;
    }

    public void setMoments(int moments) {
        this.moments = moments;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setOrder_string(String order_string) {
        this.order_string = order_string;
    }

    public void setPay_info(PayInfo pay_info) {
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

    public void setProduct(int product) {
        this.product = product;
    }

    public void setReceive_time(String receive_time) {
        this.receive_time = receive_time;
    }

    public void setRefuse_time(String refuse_time) {
        this.refuse_time = refuse_time;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSeller(int seller) {
        this.seller = seller;
    }

    public void setSeller_info(BuyerSellerInfo seller_info) {
        this.seller_info = seller_info;
    }

    public void setShipping_info(ShippingInfo shipping_info) {
        this.shipping_info = shipping_info;
    }

    public void setShipping_method(int shipping_method) {
        this.shipping_method = shipping_method;
    }

    public void setShipping_method_display(String shipping_method_display) {
        this.shipping_method_display = shipping_method_display;
    }

    public void setShipping_price(double shipping_price) {
        this.shipping_price = shipping_price;
    }

    public void setShipping_time(String shipping_time) {
        this.shipping_time = shipping_time;
    }

    public void setSnapshot_info(SnapshotInfo snapshot_info) {
        this.snapshot_info = snapshot_info;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_display(String status_display) {
        this.status_display = status_display;
    }

    public void setWait_confirm_time(long wait_confirm_time) {
        this.wait_confirm_time = wait_confirm_time;
    }

    public void setWait_payment_time(long wait_payment_time) {
        this.wait_payment_time = wait_payment_time;
    }

    public void setWait_receive_time(long wait_receive_time) {
        this.wait_receive_time = wait_receive_time;
    }

    public void setWait_shipping_time(long wait_shipping_time) {
        this.wait_shipping_time = wait_shipping_time;
    }

    /**
     * PayInfo declares no fields, so an instance holds no data, and pay_info only records whether
     * such an object is present or null.
     */
    public static class PayInfo implements Serializable{

    }

    /**
     * Describes one party to the order; the same type fills both buyer_info and seller_info.
     */
    public static class BuyerSellerInfo implements Serializable{
        private int id;
        private String mobile;
        private String nickname;
        /**
         * avatar starts as an empty string, so getAvatar hands AppUtils.resizeOssImageUrl an empty
         * string rather than null when no avatar was set. After setAvatar(null), the helper
         * receives null.
         */
        private String avatar = "";
        private MerchantInfo merchant_info;

        /**
         * Returns the stored avatar after AppUtils.resizeOssImageUrl on every call, not the raw
         * stored value. Copying this result back through setAvatar puts an already transformed URL
         * into the field, and the next read transforms it again.
         */
        public String getAvatar() {
            return AppUtils.resizeOssImageUrl(avatar);
        }

        public int getId() {
            return id;
        }

        public MerchantInfo getMerchant_info() {
            return merchant_info;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        /**
         * Stores the value as given; the transformation happens only on read, in getAvatar.
         */
        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMerchant_info(MerchantInfo merchant_info) {
            this.merchant_info = merchant_info;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
