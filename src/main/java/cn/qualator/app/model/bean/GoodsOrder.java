/*
 * Summarises one goods order: its number, user id, pay and order status codes, timestamps as
 * strings and a nested GoodsSnapshot. It implements Serializable without a serialVersionUID, so
 * the nested snapshot must be serializable for a populated instance to be written, and any field
 * change alters the derived version id.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

public class GoodsOrder implements Serializable {
    private String created_at;
    private int id;
    /**
     * pay_status and order_status are plain int codes; the bean defines no meaning or range for
     * them, and both read 0 when never set.
     */
    private int pay_status;
    private String order_no;
    private int order_status;
    private GoodsSnapshot snapshot_info;
    private String updated_at;
    private int user;

    public String getCreated_at() {
        return created_at;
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

    public int getPay_status() {
        return pay_status;
    }

    public GoodsSnapshot getSnapshot_info() {
        return snapshot_info;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public int getUser() {
        return user;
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

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public void setSnapshot_info(GoodsSnapshot snapshot_info) {
        this.snapshot_info = snapshot_info;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser(int user) {
        this.user = user;
    }
}
