/*
 * An empty interface with no methods, usable only as a type tag.
 */
package cn.qualator.app.listener;

public interface ListenerMarker {
}
