/*
 * Event carrying an order status; with no constructor, orderStatus reads 0 unless assigned.
 */
package cn.qualator.app.model.event;

public class RefreshPetOrderListEvent {
    public int orderStatus;
}
