/*
 * Empty marker interface with no methods; implementing it only adds the type.
 */
package cn.qualator.app.ui.callback;

public interface ArticleMarker {
}
