package cn.qualator.app.ui.mvp.presenter;

import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.MedalShoppingView2;

/**
 * 勋章详情（获得勋章后）：勋章由调用方带入，本页不请求数据
 */
public class MedalShoppingPresenter2 extends BasePresenter<MedalShoppingView2> {

    public MedalShoppingPresenter2(MedalShoppingView2 view) {
        super(view);
    }
}
