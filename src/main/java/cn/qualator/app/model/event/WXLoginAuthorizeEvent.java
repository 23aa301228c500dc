/*
 * Immutable event carrying an authorization code, set once by its constructor.
 */
package cn.qualator.app.model.event;

// 微信登录授权得到的 code
public class WXLoginAuthorizeEvent {
    private String code;

    public WXLoginAuthorizeEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
