/*
 * Holds one shipment's tracking snapshot for an order as plain strings with matching getters and
 * setters. Nothing is validated, converted or derived, so each value reads back exactly as it was
 * set, and a field that was never set reads back as null.
 */
package cn.qualator.app.model.bean;

/**
 * No constructor is declared, so Java supplies a public no-arg one and every instance starts with
 * all eleven fields null. The class does not implement Serializable, unlike several sibling beans.
 */
public class LogisticsRecord {

    private String created_at;
    private String image_url;
    private String order_id;
    private String refer_type;
    private String shipping_message;/* 物流运送中文描述 */
    private String shipping_name;/* 物流方名称 */
    private String shipping_no;/* 物流方单号 */
    /**
     * state is a free-form string rather than an enum or int, so code that switches on it must
     * match the exact text. status_display sits beside it as separate text and is never derived
     * from state here.
     */
    private String state;/* 物流状态 */
    private String status_display;/* 快递状态描述 */
    private String trail_url;
    private String updated_at;

    public String getCreated_at() {
        return created_at;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getRefer_type() {
        return refer_type;
    }

    public String getShipping_message() {
        return shipping_message;
    }

    public String getShipping_name() {
        return shipping_name;
    }

    public String getShipping_no() {
        return shipping_no;
    }

    public String getState() {
        return state;
    }

    public String getStatus_display() {
        return status_display;
    }

    public String getTrail_url() {
        return trail_url;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setRefer_type(String refer_type) {
        this.refer_type = refer_type;
    }

    public void setShipping_message(String shipping_message) {
        this.shipping_message = shipping_message;
    }

    public void setShipping_name(String shipping_name) {
        this.shipping_name = shipping_name;
    }

    public void setShipping_no(String shipping_no) {
        this.shipping_no = shipping_no;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus_display(String status_display) {
        this.status_display = status_display;
    }

    public void setTrail_url(String trail_url) {
        this.trail_url = trail_url;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
