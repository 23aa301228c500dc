/*
 * Describes one shipment package of an order: order id, carrier name and tracking number, status
 * as both an int code and a display string, origin and destination, pictures, a trail URL, receive
 * time, remarks and the item lines. The item lines use the inner GoodsInfo declared here, which
 * differs from GoodsSnapshot.GoodsInfo despite the shared simple name. The class implements
 * Serializable, and every accessor is a plain read or write.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class LogisticsPack implements Serializable {
    private String created_at;
    private int id;
    /**
     * Holds LogisticsPack.GoodsInfo entries; an import of GoodsSnapshot.GoodsInfo elsewhere would
     * not match this type.
     */
    private List<GoodsInfo> items_info;
    private int order_id;
    private List<String> pictures;
    private String receive_time;
    private String remarks;
    private String shipping_from;
    /**
     * Java serialization of a pack with a non-null value here succeeds only if LookLogistics is
     * serializable.
     */
    private LookLogistics shipping_info;
    private String shipping_name;
    private String shipping_no;
    /**
     * The status code and shipping_status_display are set separately, so changing one leaves the
     * other as it was.
     */
    private int shipping_status;
    private String shipping_status_display;
    private String shipping_to;
    private int shipping_type;
    private String trail_url;
    private String updated_at;

    public String getCreated_at() {
        return created_at;
    }

    public int getId() {
        return id;
    }

    public List<GoodsInfo> getItems_info() {
        return items_info;
    }

    public int getOrder_id() {
        return order_id;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public String getReceive_time() {
        return receive_time;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getShipping_from() {
        return shipping_from;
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

    public String getShipping_status_display() {
        return shipping_status_display;
    }

    public String getShipping_to() {
        return shipping_to;
    }

    public int getShipping_type() {
        return shipping_type;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setItems_info(List<GoodsInfo> items_info) {
        this.items_info = items_info;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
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

    public void setShipping_from(String shipping_from) {
        this.shipping_from = shipping_from;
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

    public void setShipping_status_display(String shipping_status_display) {
        this.shipping_status_display = shipping_status_display;
    }

    public void setShipping_to(String shipping_to) {
        this.shipping_to = shipping_to;
    }

    public void setShipping_type(int shipping_type) {
        this.shipping_type = shipping_type;
    }

    public void setTrail_url(String trail_url) {
        this.trail_url = trail_url;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * This class is not static, so each instance holds a reference to its LogisticsPack, is
     * created through a pack instance, and when serialized writes the enclosing pack as well.
     */
    public class  GoodsInfo implements Serializable {
        public String created_at;
        public int goods_id;
        public int id;
        public String image_url;
        /**
         * Defaults to false when never assigned.
         */
        public boolean is_active;
        public String name;
        public String original_price;
        public String sell_price;
        public String sku_sn;
        /**
         * Source, original and sell prices are all strings, so comparing them needs parsing first.
         */
        public String source_price;
        public int stock;
        public String updated_at;
        /**
         * Weight is an int here while GoodsSku keeps a double, so a weight of 1.5 cannot be held
         * in this field.
         */
        public int weight;
    }
}
