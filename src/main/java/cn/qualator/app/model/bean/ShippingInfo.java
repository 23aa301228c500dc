/*
 * Holds one shipping record as plain mutable state. Each of its twelve private fields has one
 * getter and one setter that read or assign the field directly, with no checks, conversion or
 * defaults beyond Java's own. Times such as created_at and receive_time are kept as strings, so
 * any parsing or formatting is up to callers. The ints for shipping method, status and type carry
 * no meaning defined here. The class implements Serializable, so instances can be written out with
 * Java object serialization.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class ShippingInfo implements Serializable {
    private String conveyance_no;
    private String created_at;
    private int id;
    /**
     * getPictures returns this same list and setPictures stores the caller's list. A change made
     * through either reference shows in this object. The field is null until it is set.
     */
    private List<String> pictures;
    private String receive_time;
    private String remarks;
    /**
     * Unset int fields read as 0, and this class cannot tell that apart from a real 0 value.
     */
    private int shipping_method;
    private String shipping_mobile;
    private String shipping_name;
    private String shipping_no;
    private int shipping_status;
    private int shipping_type;

    public String getConveyance_no() {
        return this.conveyance_no;
    }

    public String getCreated_at() {
        return this.created_at;
    }

    public int getId() {
        return this.id;
    }

    public List<String> getPictures() {
        return this.pictures;
    }

    public String getReceive_time() {
        return this.receive_time;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public int getShipping_method() {
        return this.shipping_method;
    }

    public String getShipping_mobile() {
        return this.shipping_mobile;
    }

    public String getShipping_name() {
        return this.shipping_name;
    }

    public String getShipping_no() {
        return this.shipping_no;
    }

    public int getShipping_status() {
        return this.shipping_status;
    }

    public int getShipping_type() {
        return this.shipping_type;
    }

    public void setConveyance_no(String conveyance_no) {
        this.conveyance_no = conveyance_no;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setReceive_time(String receive_time) {
        this.receive_time = receive_time;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setShipping_method(int shipping_method) {
        this.shipping_method = shipping_method;
    }

    public void setShipping_mobile(String shipping_mobile) {
        this.shipping_mobile = shipping_mobile;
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

    public void setShipping_type(int shipping_type) {
        this.shipping_type = shipping_type;
    }
}
