/*
 * Bundles a delivery address, a buyer, per-item lines, items grouped by merchant and the total
 * amount. The three nested classes are static and expose public fields without accessors, and each
 * implements Serializable like the outer class. Serializing a whole snapshot therefore works only
 * if the referenced GoodsDetails, OrderMerchantGoods, GoodsShop and GoodsSku objects are
 * serializable too. GoodsShop and GoodsSku implement it.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsSnapshot implements Serializable {

    private Address address;
    private List<GoodsInfo> items_info;
    private List<OrderMerchantGoods> merchant_items;
    /**
     * The total is text, so any sum or comparison requires parsing it first.
     */
    private String total_amount;
    private User user;

    public Address getAddress() {
        return address;
    }

    public List<GoodsInfo> getItems_info() {
        return items_info;
    }

    public List<OrderMerchantGoods> getMerchant_items() {
        return merchant_items;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public User getUser() {
        return user;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setItems_info(List<GoodsInfo> items_info) {
        this.items_info = items_info;
    }

    public void setMerchant_items(List<OrderMerchantGoods> merchant_items) {
        this.merchant_items = merchant_items;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Numeric fields such as age, gender and score read 0 when never assigned, and the string
     * fields read null.
     */
    public static class User implements Serializable{
        public String avatar;
        public String desc;
        public int age;
        public String email;
        public int gender;
        public int id;
        public String mobile;
        public String name;
        public String nickname;
        public String openid;
        public String region;
        public String sub_id;
        public String uuid;
        public int score;
    }

    public static class Address implements Serializable{
        public String area_code;
        public String area_name;
        public String city_code;
        public String city_name;
        public String contact;
        public String created_at;
        public String detail_address;
        public int id;
        public boolean is_default;
        public String mobile;
        public String postcode;
        public String province_code;
        public String province_name;
        public String updated_at;
        public int user_id;
    }

    /**
     * One item line: the goods, its chosen spec and merchant, the quantity, three float scores and
     * after-sale fields. after_sale and is_anonymous are ints while can_after_sale is a boolean,
     * so the two kinds of flag are tested differently.
     */
    public static class GoodsInfo implements Serializable{
        public int after_sale;
        public float apply_score;
        public boolean can_after_sale;
        public GoodsDetails goods;
        public int is_anonymous;
        public GoodsShop merchant;
        public float quality_score;
        public int quantity;
        public float server_score;
        public GoodsSku sku;

    }


}
