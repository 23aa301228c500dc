package cn.qualator.app.ui.mvp.view;

/**
 * 购物勋章：单枚勋章页（勋章由上一页带入，不向服务端读取）
 */
public interface MedalShoppingDetailsView {
}
