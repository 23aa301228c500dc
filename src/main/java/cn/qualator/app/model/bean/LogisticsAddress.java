/*
 * Read-only contact name and phone for a sender and for a receiver, plus one province, city, area
 * and detail address.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 宠物运输的发货/收货地址
 */
public class LogisticsAddress implements Serializable {
    /**
     * Sender fields come first and the receiver's name and phone follow; each is a plain string
     * with no format check.
     */
    private String sendName;
    private String sendPhone;
    private String receiveName;
    private String receivePhone;
    /**
     * The address parts stay separate; joining them for display is left to the caller.
     */
    private String provinceName;
    private String cityName;
    private String areaName;
    private String detailAddress;

    public String getSendName() {
        return sendName;
    }

    public String getSendPhone() {
        return sendPhone;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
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
}
