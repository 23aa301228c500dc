/*
 * Camel-case address record, filled either from its own payload or, through from, out of an older
 * Address; apart from from it has only getters, so an instance does not change once built.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 新版接口的地址（驼峰键）
 */
public class AddressInfo implements Serializable {
    private int addressId;
    private String contactPerson;
    private String telephone;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String detailAddress;
    private boolean defaulted;

    /** The address picker's result (the older Address) in these fields. */
    public static AddressInfo from(Address address) {
        // from calls every getter of its argument, so a null address throws NullPointerException
        // before any field is set.
        AddressInfo info = new AddressInfo();
        info.addressId = address.getId();
        info.contactPerson = address.getContact();
        info.telephone = address.getMobile();
        info.provinceName = address.getProvince_name();
        info.cityName = address.getCity_name();
        info.areaName = address.getArea_name();
        info.detailAddress = address.getDetail_address();
        // The old isIs_default flag becomes defaulted and id becomes addressId; the int and
        // boolean are copied by value, and the six strings are shared, which is harmless because
        // String is immutable.
        info.defaulted = address.isIs_default();
        return info;
    }

    public int getAddressId() {
        return addressId;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public boolean isDefaulted() {
        return defaulted;
    }
}
