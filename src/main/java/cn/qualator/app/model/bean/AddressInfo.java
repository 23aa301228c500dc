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
