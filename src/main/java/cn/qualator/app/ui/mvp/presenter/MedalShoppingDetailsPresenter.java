/*
 * Makes no requests of its own; it only ties the single-medal view to the base presenter through
 * its constructor.
 */
package cn.qualator.app.ui.mvp.presenter;

import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.MedalShoppingDetailsView;

/**
 * 购物勋章：单枚勋章页（勋章由上一页带入，不向服务端读取）
 */
public class MedalShoppingDetailsPresenter extends BasePresenter<MedalShoppingDetailsView> {

    public MedalShoppingDetailsPresenter(MedalShoppingDetailsView view) {
        super(view);
    }
}
