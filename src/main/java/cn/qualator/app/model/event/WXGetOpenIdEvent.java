/*
 * Immutable event carrying one openId, set once in its constructor and only read after that.
 */
package cn.qualator.app.model.event;

// 微信授权后取得的 openId（绑定微信）
public class WXGetOpenIdEvent {
    private String openId;

    public WXGetOpenIdEvent(String openId) {
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }
}
