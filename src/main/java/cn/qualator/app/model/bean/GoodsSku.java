/*
 * Describes one product specification: its id, serial number, name, image, two prices, stock,
 * weight, owning goods ids, an optional coupon and a cart id. It also implements MultiItemEntity,
 * so a multi-type list adapter can ask each instance for its row type through getItemType. The
 * fields itemType, titleImage and titleName serve that display side and are set independently of
 * the product fields. Every accessor is a plain read or write with no validation.
 */
package cn.qualator.app.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 商品规格
 */
public class GoodsSku implements Serializable, MultiItemEntity {
    /**
     * Defaults to 0 until setCart_id is called, so 0 cannot be told apart from an absent cart
     * entry.
     */
    private int cart_id;
    private Coupon coupon;
    private String created_at;
    /**
     * Two separate ints, goods and goods_id, name the owning goods; neither setter touches the
     * other, so a reader gets only whichever one was filled.
     */
    private int goods;
    private int goods_id;
    private int id;
    private String image_url;
    private String name;
    /**
     * Both prices are strings, so comparing or summing them needs parsing first; as text, "99.00"
     * and "99" are unequal.
     */
    private String original_price;
    private String sell_price;
    private String sku_sn;
    private int stock;
    private String updated_at;
    /**
     * Weight is a double here, while the line item inside LogisticsPack keeps weight as an int.
     */
    private double weight;

    /**
     * Starts at 0, so an adapter sees type 0 for any instance whose type was never set through
     * setItemType.
     */
    private int itemType;
    private String titleImage;
    private String titleName;


    public int getCart_id() {
        return cart_id;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getGoods() {
        return goods;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public int getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    /**
     * Implements the interface by returning the stored type as is; it is never derived from the
     * product fields.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getSell_price() {
        return sell_price;
    }

    public String getSku_sn() {
        return sku_sn;
    }

    public int getStock() {
        return stock;
    }

    public String getTitleImage() {
        return titleImage;
    }

    public String getTitleName() {
        return titleName;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public double getWeight() {
        return weight;
    }

    public void setCart_id(int cart_id) {
        this.cart_id = cart_id;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setGoods(int goods) {
        this.goods = goods;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public void setSku_sn(String sku_sn) {
        this.sku_sn = sku_sn;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setTitleImage(String titleImage) {
        this.titleImage = titleImage;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
