/*
 * Binds an EmptyView to BasePresenter and adds no requests, so only what BasePresenter itself
 * provides is available.
 */
package cn.qualator.app.ui.community.presenter;

import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.social.view.EmptyView;

public class DefaultPresenter extends BasePresenter<EmptyView> {

    public DefaultPresenter(EmptyView view) {
        super(view);
    }

}
