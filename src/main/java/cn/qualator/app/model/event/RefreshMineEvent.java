/*
 * An empty class whose type alone is the message; it carries no data.
 */
package cn.qualator.app.model.event;

public class RefreshMineEvent {
}
