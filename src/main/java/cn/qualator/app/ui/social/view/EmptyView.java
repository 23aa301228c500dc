/*
 * Marker interface with no methods, for views that need no callbacks.
 */
package cn.qualator.app.ui.social.view;

public interface EmptyView {

}
