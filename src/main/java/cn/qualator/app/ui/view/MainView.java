/*
 * Declares no callbacks, so implementing it adds no methods.
 */
package cn.qualator.app.ui.view;

public interface MainView {

}
