package cn.qualator.app.ui.mvp.view;

/**
 * 勋章详情（获得勋章后）：勋章由调用方带入，本页不请求数据
 */
public interface MedalShoppingView2 {
}
