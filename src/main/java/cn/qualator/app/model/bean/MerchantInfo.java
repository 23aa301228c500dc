/*
 * Describes a merchant's profile and review state, with a nested MerchantAddress holding the
 * location text. The outer class uses private fields behind getters and setters, while the address
 * exposes public fields directly. Both implement Serializable, so an instance can be stored or
 * passed whole as long as the storefronts list is itself serializable.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class MerchantInfo implements Serializable {

    private MerchantAddress address_info;
    private String license_url;
    /**
     * Numeric review code. check_status_display holds matching text that this class never derives
     * from the code, so the two can disagree if only one of them is set.
     */
    private int check_status;
    private String check_status_display;
    private String contact;
    private String contact_mobile;
    private String desc;
    private String emergent_linkman;
    private String emergent_mobile;
    private int id;
    /**
     * The boolean getters are named isIs_active and isIs_certified because the JavaBean "is"
     * prefix is added to a name that already starts with is_. Both flags default to false when
     * never set.
     */
    private boolean is_active;
    private boolean is_certified;
    /**
     * Coordinates are strings, so any distance or map code must parse them and handle null or
     * non-numeric text.
     */
    private String latitude;
    private String longitude;
    private String merchant_name;
    private String reject_msg;
    /**
     * As with check_status, this int code has a separate display string that is set independently.
     */
    private int server_type;/* 商家提供的服务类别 */
    private String server_type_display;
    /**
     * Null rather than empty when unset.
     */
    private List<String> storefronts;

    public MerchantAddress getAddress_info() {
        return address_info;
    }

    public String getLicense_url() {
        return license_url;
    }

    public int getCheck_status() {
        return check_status;
    }

    public String getCheck_status_display() {
        return check_status_display;
    }

    public String getContact() {
        return contact;
    }

    public String getContact_mobile() {
        return contact_mobile;
    }

    public String getDesc() {
        return desc;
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

    public boolean isIs_active() {
        return is_active;
    }

    public boolean isIs_certified() {
        return is_certified;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public String getReject_msg() {
        return reject_msg;
    }

    public int getServer_type() {
        return server_type;
    }

    public String getServer_type_display() {
        return server_type_display;
    }

    public List<String> getStorefronts() {
        return storefronts;
    }

    public void setAddress_info(MerchantAddress address_info) {
        this.address_info = address_info;
    }

    public void setLicense_url(String license_url) {
        this.license_url = license_url;
    }

    public void setCheck_status(int check_status) {
        this.check_status = check_status;
    }

    public void setCheck_status_display(String check_status_display) {
        this.check_status_display = check_status_display;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContact_mobile(String contact_mobile) {
        this.contact_mobile = contact_mobile;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public void setIs_certified(boolean is_certified) {
        this.is_certified = is_certified;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public void setReject_msg(String reject_msg) {
        this.reject_msg = reject_msg;
    }

    public void setServer_type(int server_type) {
        this.server_type = server_type;
    }

    public void setServer_type_display(String server_type_display) {
        this.server_type_display = server_type_display;
    }

    public void setStorefronts(List<String> storefronts) {
        this.storefronts = storefronts;
    }

    /**
     * Static nested class, so it can be built without an enclosing MerchantInfo. Its fields are
     * public and are read or written directly; id defaults to 0 and the name fields to null.
     */
    public static class MerchantAddress implements Serializable{

        public String area_name;
        public String city_name;
        public String detail_address;
        public String province_name;
        public int id;

    }
}
