/*
 * Groups one shipment's fields, with a nested LookLogistics under shipping_info, as a mutable bean
 * of direct getters and setters. It is not Serializable, so it cannot go where a Serializable
 * value is required.
 */
package cn.qualator.app.model.bean;

public class ScoreExchangeLogistics {

    private int id;
    /**
     * shipping_status is a plain int that reads 0 until set, and nothing here checks its allowed
     * values.
     */
    private int shipping_status;
    private String shipping_name;
    /**
     * The accessors keep the snake_case field names, such as getShipping_no, so any name-based
     * mapping must match them exactly.
     */
    private String shipping_no;
    private String trail_url;
    /**
     * The nested object is held by reference, so changes made through getShipping_info() show up
     * in this bean too.
     */
    private LookLogistics shipping_info;
    private String receive_time;
    private String shipping_to;

    public int getId() {
        return id;
    }

    public String getReceive_time() {
        return receive_time;
    }

    public LookLogistics getShipping_info() {
        return shipping_info;
    }

    public String getShipping_name() {
        return shipping_name;
    }

    public String getShipping_no() {
        return shipping_no;
    }

    public int getShipping_status() {
        return shipping_status;
    }

    public String getShipping_to() {
        return shipping_to;
    }

    public String getTrail_url() {
        return trail_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReceive_time(String receive_time) {
        this.receive_time = receive_time;
    }

    public void setShipping_info(LookLogistics shipping_info) {
        this.shipping_info = shipping_info;
    }

    public void setShipping_name(String shipping_name) {
        this.shipping_name = shipping_name;
    }

    public void setShipping_no(String shipping_no) {
        this.shipping_no = shipping_no;
    }

    public void setShipping_status(int shipping_status) {
        this.shipping_status = shipping_status;
    }

    public void setShipping_to(String shipping_to) {
        this.shipping_to = shipping_to;
    }

    public void setTrail_url(String trail_url) {
        this.trail_url = trail_url;
    }
}
