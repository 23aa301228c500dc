/*
 * Holds a store's profile: an address block, background and gallery image URLs, contact details
 * and a description. Each accessor reads or assigns its field directly, and can_edit is a stored
 * flag, not a computed one.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class StoreInfo {
    /**
     * Static nested type with public fields. The province, city and area names and the detail line
     * are kept separately, so joining them into one address string is up to callers.
     */
    public static class AddressInfo {
        public String area_name;
        public String city_name;
        public String detail_address;
        public int id;
        public String province_name;
    }

    private AddressInfo address_info;
    private String background_url;
    private boolean can_edit;
    private String contact;
    private String contact_mobile;
    private String desc;
    private int id;
    private String merchant_name;
    /**
     * A list of URL strings that is null until set. Both accessors share the same list reference.
     */
    private List<String> store_img_url;

    public AddressInfo getAddress_info() {
        return this.address_info;
    }

    public String getBackground_url() {
        return this.background_url;
    }

    public String getContact() {
        return this.contact;
    }

    public String getContact_mobile() {
        return this.contact_mobile;
    }

    public String getDesc() {
        return this.desc;
    }

    public int getId() {
        return this.id;
    }

    public String getMerchant_name() {
        return this.merchant_name;
    }

    public List<String> getStore_img_url() {
        return this.store_img_url;
    }

    public boolean isCan_edit() {
        return this.can_edit;
    }

    public void setAddress_info(AddressInfo addressInfo) {
        this.address_info = addressInfo;
    }

    public void setBackground_url(String background_url) {
        this.background_url = background_url;
    }

    public void setCan_edit(boolean can_edit) {
        this.can_edit = can_edit;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public void setStore_img_url(List<String> store_img_url) {
        this.store_img_url = store_img_url;
    }
}
