/*
 * Carries one public orderStatus, which stays 0 until a sender sets it.
 */
package cn.qualator.app.model.event;

public class RefreshOrderListEvent {

    public int orderStatus;
}
