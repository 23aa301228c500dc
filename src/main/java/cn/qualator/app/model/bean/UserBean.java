/*
 * Serializable holder for a user's profile and account data: identity fields, a token and uuid,
 * real-name details, merchant info, and many counters for orders, coupons, social links and posts.
 * getAvatar is the only accessor with logic: it passes the stored URL through
 * AppUtils.resizeOssImageUrl, while every other getter returns its field as is. toString renders
 * the whole bean as JSON with Gson.
 */
package cn.qualator.app.model.bean;

import app.util.AppUtils;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserBean implements Serializable {
    /**
     * Every int counter defaults to 0, and every String except avatar defaults to null, when not
     * set, so a zero or a null cannot tell a missing value from a real one.
     */
    private int age;
    /**
     * Starts as an empty string rather than null. toString writes this raw stored value, not the
     * resized one that getAvatar returns, because Gson reads fields.
     */
    private String avatar="";
    private int buyer_order_num;
    private int cart_num;
    /**
     * certification_type and its display string are stored independently, so setting one never
     * updates the other; the same holds for gender and gender_display.
     */
    private int certification_type;
    private String certification_type_display;
    private int collect_num;
    private int community;
    private int coupon_num;
    private int delivery_order_num;
    private String desc;
    private String emergency_contact;
    private int finished_order_num;
    /**
     * follower_num and following_num are plain counts with no link to any list of users in this
     * bean.
     */
    private int follower_num;
    private int following_num;
    private int footprint_num;
    private int gender;
    private String gender_display;
    private int get_praise_num;
    private int id;
    private String id_number;
    /**
     * Read through both getIs_real_name and isIs_real_name, which return the same field.
     */
    private boolean is_real_name;
    /**
     * Java serialization of this bean writes this object too, so it succeeds only if merchant_info
     * is null or its class is serializable.
     */
    private MerchantInfo merchant_info;
    /**
     * A display string stored apart from merchant_info; nothing here derives one from the other.
     */
    private String merchant_status_display;
    private String mobile;
    private int moments_num;
    /**
     * name is stored alongside nickname; the two are independent fields.
     */
    private String name;
    private String nickname;
    /**
     * pending_order_num, delivery_order_num and finished_order_num are separate counts; nothing
     * here sums them or checks them against buyer_order_num or seller_order_num.
     */
    private int pending_order_num;
    private int public_tickets;
    private int published_num;
    /**
     * Kept as a raw string; nothing here parses it into a date or checks its format.
     */
    private String recently_login_at;
    private String region;
    /**
     * score and public_tickets are plain ints with no range checks, so negative values are stored
     * as given.
     */
    private int score;
    private int seller_order_num;
    private String share_code;
    private int sold_product_num;
    /**
     * Included like every other field in the Gson output of toString and in Java serialization,
     * since no field is marked transient.
     */
    private String token;
    /**
     * Stored apart from coupon_num; no code here relates the two.
     */
    private int unused_coupon_num;
    private String uuid;

    public int getAge() {
        return age;
    }

    /**
     * The resize runs on every call and the field is left unchanged, so setAvatar followed by
     * getAvatar may not return the same string.
     */
    public String getAvatar() {
        return AppUtils.resizeOssImageUrl(avatar);
    }

    public int getBuyer_order_num() {
        return buyer_order_num;
    }

    public int getCart_num() {
        return cart_num;
    }

    public int getCertification_type() {
        return certification_type;
    }

    public String getCertification_type_display() {
        return certification_type_display;
    }

    public int getCollect_num() {
        return collect_num;
    }

    public int getCommunity() {
        return community;
    }

    public int getCoupon_num() {
        return coupon_num;
    }

    public int getDelivery_order_num() {
        return delivery_order_num;
    }

    public String getDesc() {
        return desc;
    }

    public String getEmergency_contact() {
        return emergency_contact;
    }

    public int getFinished_order_num() {
        return finished_order_num;
    }

    public int getFollower_num() {
        return follower_num;
    }

    public int getFollowing_num() {
        return following_num;
    }

    public int getFootprint_num() {
        return footprint_num;
    }

    public int getGender() {
        return gender;
    }

    public String getGender_display() {
        return gender_display;
    }

    public int getGet_praise_num() {
        return get_praise_num;
    }

    public int getId() {
        return id;
    }

    public String getId_number() {
        return id_number;
    }

    public boolean getIs_real_name() {
        return is_real_name;
    }

    public MerchantInfo getMerchant_info() {
        return merchant_info;
    }

    public String getMerchant_status_display() {
        return merchant_status_display;
    }

    public String getMobile() {
        return mobile;
    }

    public int getMoments_num() {
        return moments_num;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPending_order_num() {
        return pending_order_num;
    }

    public int getPublic_tickets() {
        return public_tickets;
    }

    public int getPublished_num() {
        return published_num;
    }

    public String getRecently_login_at() {
        return recently_login_at;
    }

    public String getRegion() {
        return region;
    }

    public int getScore() {
        return score;
    }

    public int getSeller_order_num() {
        return seller_order_num;
    }

    public String getShare_code() {
        return share_code;
    }

    public int getSold_product_num() {
        return sold_product_num;
    }

    public String getToken() {
        return token;
    }

    public int getUnused_coupon_num() {
        return unused_coupon_num;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isIs_real_name() {
        return is_real_name;
    }

    public void setAge(int age) {
        this.age = age;
    }

    /**
     * Stores the argument as given, including null; the resize happens only on read.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBuyer_order_num(int buyer_order_num) {
        this.buyer_order_num = buyer_order_num;
    }

    public void setCart_num(int cart_num) {
        this.cart_num = cart_num;
    }

    public void setCertification_type(int certification_type) {
        this.certification_type = certification_type;
    }

    public void setCertification_type_display(String certification_type_display) {
        this.certification_type_display = certification_type_display;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }

    public void setCommunity(int community) {
        this.community = community;
    }

    public void setCoupon_num(int coupon_num) {
        this.coupon_num = coupon_num;
    }

    public void setDelivery_order_num(int delivery_order_num) {
        this.delivery_order_num = delivery_order_num;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEmergency_contact(String emergency_contact) {
        this.emergency_contact = emergency_contact;
    }

    public void setFinished_order_num(int finished_order_num) {
        this.finished_order_num = finished_order_num;
    }

    public void setFollower_num(int follower_num) {
        this.follower_num = follower_num;
    }

    public void setFollowing_num(int following_num) {
        this.following_num = following_num;
    }

    public void setFootprint_num(int footprint_num) {
        this.footprint_num = footprint_num;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGender_display(String gender_display) {
        this.gender_display = gender_display;
    }

    public void setGet_praise_num(int get_praise_num) {
        this.get_praise_num = get_praise_num;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    public void setIs_real_name(boolean is_real_name) {
        this.is_real_name = is_real_name;
    }

    public void setMerchant_info(MerchantInfo merchant_info) {
        this.merchant_info = merchant_info;
    }

    public void setMerchant_status_display(String merchant_status_display) {
        this.merchant_status_display = merchant_status_display;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMoments_num(int moments_num) {
        this.moments_num = moments_num;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPending_order_num(int pending_order_num) {
        this.pending_order_num = pending_order_num;
    }

    public void setPublic_tickets(int public_tickets) {
        this.public_tickets = public_tickets;
    }

    public void setPublished_num(int published_num) {
        this.published_num = published_num;
    }

    public void setRecently_login_at(String recently_login_at) {
        this.recently_login_at = recently_login_at;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSeller_order_num(int seller_order_num) {
        this.seller_order_num = seller_order_num;
    }

    public void setShare_code(String share_code) {
        this.share_code = share_code;
    }

    public void setSold_product_num(int sold_product_num) {
        this.sold_product_num = sold_product_num;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUnused_coupon_num(int unused_coupon_num) {
        this.unused_coupon_num = unused_coupon_num;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
    /**
     * Builds a new Gson on every call and serializes fields by name, so the JSON keys match the
     * snake_case field names such as buyer_order_num. Ints that were never set appear as 0, and
     * under Gson's default settings null strings are left out.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
