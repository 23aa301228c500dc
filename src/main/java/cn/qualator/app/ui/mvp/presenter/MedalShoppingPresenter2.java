package cn.qualator.app.ui.mvp.presenter;

import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.MedalShoppingView2;

/**
 * 购物勋章：单枚勋章页（勋章由上一页带入，不向服务端读取）
 */
public class MedalShoppingPresenter2 extends BasePresenter<MedalShoppingView2> {

    public MedalShoppingPresenter2(MedalShoppingView2 view) {
        super(view);
    }
}
