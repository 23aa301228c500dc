/*
 * Binds a MarkerCallback view to BasePresenter and adds no requests of its own.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.MarkerCallback;

public class ReservedPresenter extends BasePresenter<MarkerCallback> {

    public ReservedPresenter(MarkerCallback view) {
        super(view);
    }
}
