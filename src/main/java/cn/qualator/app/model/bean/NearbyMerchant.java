/*
 * Describes a merchant entry with contact details, a review code, a service type, image URL lists,
 * coordinates and a distance, all stored and returned as set. Nothing is computed here: distance
 * arrives through setDistance rather than from latitude and longitude. Unlike MerchantInfo, the
 * class does not implement Serializable.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class NearbyMerchant {

    private String address;
    private String background_url;
    /**
     * check_status and server_type are raw int codes with no display strings in this class, unlike
     * MerchantInfo, so any label must come from elsewhere.
     */
    private int check_status;
    private String contact;
    private String contact_mobile;
    private String created_at;
    private String desc;
    /**
     * A double that defaults to 0.0, so an entry whose distance was never set reads as zero. This
     * class does not fix the unit.
     */
    private double distance;/*  商家距离 */
    private String emergent_linkman;
    private String emergent_mobile;
    private int id;
    /**
     * The coordinates are strings while distance is a double, so any recalculation must parse them
     * and handle null.
     */
    private String latitude;/*  纬度 */
    private String license_url;/*  图片链接地址 */
    private String longitude;/*  经度 */
    private String merchant_name;
    private int server_type;/*  商家提供的服务类别 */
    /**
     * There are two URL lists here alongside the single background_url and license_url strings.
     * Each list is null, not empty, when unset.
     */
    private List<String> store_img_url;/*  营业执照和身份证链接 */
    private List<String> storefronts;/*  门店图链接地址数组 */
    /**
     * An int that defaults to 0 when unset, kept separate from the entry's own id field.
     */
    private int user;/* 用户ID */

    public String getAddress() {
        return address;
    }

    public String getBackground_url() {
        return background_url;
    }

    public int getCheck_status() {
        return check_status;
    }

    public String getContact() {
        return contact;
    }

    public String getContact_mobile() {
        return contact_mobile;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDesc() {
        return desc;
    }

    public double getDistance() {
        return distance;
    }

    public String getEmergent_linkman() {
        return emergent_linkman;
    }

    public String getEmergent_mobile() {
        return emergent_mobile;
    }

    public int getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLicense_url() {
        return license_url;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public int getServer_type() {
        return server_type;
    }

    public List<String> getStore_img_url() {
        return store_img_url;
    }

    public List<String> getStorefronts() {
        return storefronts;
    }

    public int getUser() {
        return user;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBackground_url(String background_url) {
        this.background_url = background_url;
    }

    public void setCheck_status(int check_status) {
        this.check_status = check_status;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContact_mobile(String contact_mobile) {
        this.contact_mobile = contact_mobile;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setEmergent_linkman(String emergent_linkman) {
        this.emergent_linkman = emergent_linkman;
    }

    public void setEmergent_mobile(String emergent_mobile) {
        this.emergent_mobile = emergent_mobile;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLicense_url(String license_url) {
        this.license_url = license_url;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public void setServer_type(int server_type) {
        this.server_type = server_type;
    }

    public void setStore_img_url(List<String> store_img_url) {
        this.store_img_url = store_img_url;
    }

    public void setStorefronts(List<String> storefronts) {
        this.storefronts = storefronts;
    }

    public void setUser(int user) {
        this.user = user;
    }
}
