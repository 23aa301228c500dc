package cn.qualator.app.ui.webview.view;

/**
 * 网页页面（广告点击上报不回调页面）
 */
public interface WebViewView {
}
