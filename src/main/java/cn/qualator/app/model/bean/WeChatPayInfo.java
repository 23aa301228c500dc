/*
 * Read-only WeChat Pay parameters under lower-case keys, where PetWxPayInfo uses camel case; here
 * the signature is under sign rather than paySign.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 微信支付参数（小写键）
 */
public class WeChatPayInfo implements Serializable {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * A string, as the payment request takes it, so no conversion is needed.
     */
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
