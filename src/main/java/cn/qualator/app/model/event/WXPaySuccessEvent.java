/*
 * Carries a single boolean, isPaySuccess, fixed by the constructor and read as a public field.
 */
package cn.qualator.app.model.event;

// 微信支付成功
public class WXPaySuccessEvent {

    public boolean isPaySuccess;

    public WXPaySuccessEvent(boolean isPaySuccess) {
        this.isPaySuccess = isPaySuccess;
    }
}
