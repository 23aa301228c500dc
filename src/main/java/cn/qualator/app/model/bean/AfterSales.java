/*
 * Mutable holder for one after-sale record, with a getter and setter for each field and no logic
 * of its own. Numeric ids and codes sit beside their display strings and nested objects as
 * separate fields, so changing one never updates the other. Int fields default to 0, the boolean
 * to false, and object fields to null until set.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class AfterSales {

    private int id;
    /**
     * A plain int for the order; the fuller data is held in order_info, which is set
     * independently.
     */
    private int order;
    private GoodsOrderDetails order_info;
    private String goods_status_display; //Current commodity status
    /**
     * Only the int code; as_reason_display holds its text separately and is not derived from it.
     */
    private int as_reason;
    private List<String> image_url;
    private String processing_remarks;
    private String as_remark; //after sale description
    private int status; //Application status
    private int app_user;
    private String serve_no;
    private String status_display;
    private String as_type_display;
    /**
     * The int counterpart of order_item_info; nothing keeps the two in step.
     */
    private int order_item;
    /**
     * Kept as a raw string and never parsed here.
     */
    private String created_at;
    /**
     * An int code, with as_type_display held apart; setting one leaves the other unchanged.
     */
    private int as_type;
    private RefundGoods order_item_info;
    private String as_reason_display;
    /**
     * Defaults to false, so a record with no value set reads as not revocable.
     */
    private boolean revocable;
    /**
     * Separate from status; the class draws no link between the two ints.
     */
    private int state;
    /**
     * Kept as the raw string; nothing here parses it as a time.
     */
    private String next_handle_time;
    private List<GoodsRefundInfo> as_history; //The record of the return application process

    public int getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    public GoodsOrderDetails getOrder_info() {
        return order_info;
    }

    public String getGoods_status_display() {
        return goods_status_display;
    }

    public int getAs_reason() {
        return as_reason;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this record; returns null
     * until set.
     */
    public List<String> getImage_url() {
        return image_url;
    }

    public String getProcessing_remarks() {
        return processing_remarks;
    }

    public String getAs_remark() {
        return as_remark;
    }

    public int getStatus() {
        return status;
    }

    public int getApp_user() {
        return app_user;
    }

    public String getServe_no() {
        return serve_no;
    }

    public String getStatus_display() {
        return status_display;
    }

    public String getAs_type_display() {
        return as_type_display;
    }

    public int getOrder_item() {
        return order_item;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getAs_type() {
        return as_type;
    }

    public RefundGoods getOrder_item_info() {
        return order_item_info;
    }

    public String getAs_reason_display() {
        return as_reason_display;
    }

    public boolean isRevocable() {
        return revocable;
    }

    public int getState() {
        return state;
    }

    public String getNext_handle_time() {
        return next_handle_time;
    }

    /**
     * The same kind of live reference as image_url: callers see the held list and can change it,
     * and they get null before setAs_history is called.
     */
    public List<GoodsRefundInfo> getAs_history() {
        return as_history;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setOrder_info(GoodsOrderDetails order_info) {
        this.order_info = order_info;
    }

    public void setGoods_status_display(String goods_status_display) {
        this.goods_status_display = goods_status_display;
    }

    public void setAs_reason(int as_reason) {
        this.as_reason = as_reason;
    }

    public void setImage_url(List<String> image_url) {
        this.image_url = image_url;
    }

    public void setProcessing_remarks(String processing_remarks) {
        this.processing_remarks = processing_remarks;
    }

    public void setAs_remark(String as_remark) {
        this.as_remark = as_remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setApp_user(int app_user) {
        this.app_user = app_user;
    }

    public void setServe_no(String serve_no) {
        this.serve_no = serve_no;
    }

    public void setStatus_display(String status_display) {
        this.status_display = status_display;
    }

    public void setAs_type_display(String as_type_display) {
        this.as_type_display = as_type_display;
    }

    public void setOrder_item(int order_item) {
        this.order_item = order_item;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setAs_type(int as_type) {
        this.as_type = as_type;
    }

    public void setOrder_item_info(RefundGoods order_item_info) {
        this.order_item_info = order_item_info;
    }

    public void setAs_reason_display(String as_reason_display) {
        this.as_reason_display = as_reason_display;
    }

    public void setRevocable(boolean revocable) {
        this.revocable = revocable;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setNext_handle_time(String next_handle_time) {
        this.next_handle_time = next_handle_time;
    }

    /**
     * Stores the given list reference itself rather than a copy.
     */
    public void setAs_history(List<GoodsRefundInfo> as_history) {
        this.as_history = as_history;
    }
}
