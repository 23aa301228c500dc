/*
 * A read-only address whose values can only be filled reflectively, since the class has getters
 * and no setters or constructor; AddressInfo.from copies all eight of them into the camel-case
 * form.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 收货/发货地址，字段名即接口 JSON 的键
 */
public class Address implements Serializable {
    /**
     * Primitive, so it reads as 0 when the value was never filled in.
     */
    private int id;
    private String contact;
    private String mobile;
    private String province_name;
    private String city_name;
    private String area_name;
    private String detail_address;
    /**
     * Primitive, so a record that lacks this value reads as false, not null.
     */
    private boolean is_default;

    public int getId() {
        return id;
    }

    public String getContact() {
        return contact;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public boolean isIs_default() {
        return is_default;
    }
}
