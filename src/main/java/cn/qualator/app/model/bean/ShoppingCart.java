/*
 * Models one cart line: the ids of the line, goods, sku and user, a quantity, and the nested
 * GoodsInfo, SkuInfo and GoodsShop merchant objects. It also carries two view flags, isSelected
 * and isShowSubAdd, which only their setters change. Every accessor reads or assigns its field
 * directly.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class ShoppingCart implements Serializable {
    /**
     * Static nested type with public fields and no accessors. Because it is static, it can be
     * created without an enclosing ShoppingCart.
     */
    public static class GoodsInfo implements Serializable {
        public int id;
        public boolean is_deleted;
        public boolean is_valid;
        public String name;
        public List<Integer> tags;
    }

    public static class SkuInfo implements Serializable {
        public int id;
        public String image_url;
        public boolean is_active;
        public boolean is_deleted;
        public String name;
        /**
         * The price is held as a String, so a caller must parse it before doing arithmetic with
         * it.
         */
        public String sell_price;
        public int stock;
    }

    private String created_at;
    private int goods;
    private GoodsInfo goods_info;
    private int id;
    /**
     * The accessor pair isSelected()/setSelected() names the bean property "selected", not
     * "isSelected".
     */
    private boolean isSelected;
    /**
     * Starts false, which is also Java's default for a boolean field.
     */
    private boolean isShowSubAdd = false;
    private boolean is_expire;
    private GoodsShop merchant;
    /**
     * No bounds are checked, so setQuantity accepts any int, including 0 or a negative number.
     */
    private int quantity;
    private int sku;
    private SkuInfo sku_info;
    private String updated_at;
    private int user;

    public String getCreated_at() {
        return this.created_at;
    }

    public int getGoods() {
        return this.goods;
    }

    public GoodsInfo getGoods_info() {
        return this.goods_info;
    }

    public int getId() {
        return this.id;
    }

    public GoodsShop getMerchant() {
        return this.merchant;
    }

    public int getQuantity() {
        return this.quantity;
    }

    public int getSku() {
        return this.sku;
    }

    public SkuInfo getSku_info() {
        return this.sku_info;
    }

    public String getUpdated_at() {
        return this.updated_at;
    }

    public int getUser() {
        return this.user;
    }

    /**
     * The name isIs_expire comes from adding the "is" prefix to the field name is_expire.
     */
    public boolean isIs_expire() {
        return this.is_expire;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public boolean isShowSubAdd() {
        return this.isShowSubAdd;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setGoods(int goods) {
        this.goods = goods;
    }

    public void setGoods_info(GoodsInfo goodsInfo) {
        this.goods_info = goodsInfo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_expire(boolean is_expire) {
        this.is_expire = is_expire;
    }

    public void setMerchant(GoodsShop goodsShop) {
        this.merchant = goodsShop;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setShowSubAdd(boolean isShowSubAdd) {
        this.isShowSubAdd = isShowSubAdd;
    }

    public void setSku(int sku) {
        this.sku = sku;
    }

    public void setSku_info(SkuInfo skuInfo) {
        this.sku_info = skuInfo;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser(int user) {
        this.user = user;
    }
}
