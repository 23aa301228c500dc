/*
 * Holds one merchant's profile: name, avatar, contact person, telephone, description, goods count,
 * an active flag and two timestamps. Each accessor is a plain read or write with no checks or
 * conversions. It implements Serializable, so GoodsSnapshot.GoodsInfo can carry it as the merchant
 * of an item through Java serialization.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 商品商家信息
 */
public class GoodsShop implements Serializable {
    private String avatar;
    private String charge_person;
    private String created_at;
    private String desc;
    /**
     * The goods count is kept as text, so callers must parse it before doing arithmetic, and an
     * unset value reads as null rather than zero.
     */
    private String goods_num;
    private int id;
    /**
     * Defaults to false, so an instance that never received a value reads as inactive.
     */
    private boolean is_active;
    private String name;
    private String telephone;
    private String updated_at;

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

    public String getGoods_num() {
        return goods_num;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    /**
     * The getter keeps the field's is_ prefix and adds the boolean is prefix, so JavaBeans
     * introspection derives the property name is_active from isIs_active; renaming it changes that
     * name.
     */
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

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
