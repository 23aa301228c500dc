/*
 * Field-less marker event; receiving its type alone is the signal.
 */
package cn.qualator.app.model.event;

public class RefreshBuyerPetOrderListEvent {
}
