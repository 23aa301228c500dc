/*
 * Read-only camel-case WeChat Pay parameters; WeChatPayInfo holds the same kinds of value under
 * lower-case keys, so a payer must read whichever class matches its endpoint.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 宠物订单的微信支付参数（驼峰键）
 */
public class PetWxPayInfo implements Serializable {
    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    /**
     * All six are strings, the timestamp included, so they pass to a payment request without
     * conversion.
     */
    private String timeStamp;
    private String paySign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPaySign() {
        return paySign;
    }
}
