/*
 * Only binds a MainView to the base presenter and adds no requests of its own.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.MainView;

public class MainPresenter extends BasePresenter<MainView>{
    public MainPresenter(MainView view) {
        super(view);
    }
}
