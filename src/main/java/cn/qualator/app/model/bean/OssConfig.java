/*
 * Holds three credential strings with plain accessors and no validation; unlike the neighbouring
 * beans, it does not implement Serializable.
 */
package cn.qualator.app.model.bean;

public class OssConfig {

    private String AccessKeyId;
    private String AccessKeySecret;
    private String token;

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public String getToken() {
        return token;
    }

    /**
     * The parameter name differs from the field only in case, so the assignment works without
     * this.
     */
    public void setAccessKeyId(String accessKeyId) {
        AccessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        AccessKeySecret = accessKeySecret;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
