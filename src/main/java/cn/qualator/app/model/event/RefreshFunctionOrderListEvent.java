/*
 * Empty marker event whose type alone is the signal to receivers.
 */
package cn.qualator.app.model.event;

public class RefreshFunctionOrderListEvent {
    //刷新功能类订单列表
}
