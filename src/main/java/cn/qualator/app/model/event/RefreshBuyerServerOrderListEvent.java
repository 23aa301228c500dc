/*
 * Field-less marker event; its type alone carries the refresh signal.
 */
package cn.qualator.app.model.event;

public class RefreshBuyerServerOrderListEvent {
}
