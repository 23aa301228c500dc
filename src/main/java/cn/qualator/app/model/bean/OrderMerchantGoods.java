/*
 * Groups the goods of one merchant within an order: merchant identity and contact fields, an
 * activity flag, a list of GoodsInfo line items and a total amount. The accessors read and write
 * single fields with no checks, while GoodsInfo exposes public fields directly.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class OrderMerchantGoods implements Serializable {

    private int id;
    private String created_at;
    private String updated_at;
    private boolean is_active;
    private String name;
    private String avatar;
    private String telephone;
    private String charge_person;
    private String desc;
    /**
     * items_info stays null until set and is stored and returned by reference, so check for null
     * before iterating.
     */
    private List<GoodsInfo> items_info;
    /**
     * total_amount is a String, unlike the double amount in OrderDetails, and is not computed from
     * items_info here, so parse it before doing arithmetic.
     */
    private String total_amount;

    public String getAvatar() {
        return avatar;
    }

    public String getCharge_person() {
        return charge_person;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public List<GoodsInfo> getItems_info() {
        return items_info;
    }

    public String getName() {
        return name;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public boolean isIs_active() {
        return is_active;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCharge_person(String charge_person) {
        this.charge_person = charge_person;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public void setItems_info(List<GoodsInfo> items_info) {
        this.items_info = items_info;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * One line item with public, mutable fields. quantity and total_amount are stored
     * independently, so changing quantity from 1 to 2 leaves total_amount unchanged.
     */
    public static class GoodsInfo implements Serializable{
        public boolean can_after_sale;
        public String finish_time;
        public GoodsDetails goods;
        public GoodsShop merchant;
        public int quantity;
        public int shipping;
        public String shipping_time;
        public GoodsSku sku;
        public String total_amount;
        public int after_sale;
    }
}
