/*
 * Presenter that only binds an ArticleMarker view through BasePresenter and declares no request
 * methods of its own.
 */
package cn.qualator.app.ui.order.presenter;

import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.callback.ArticleMarker;

public class ArticlePresenter extends BasePresenter<ArticleMarker> {
    public ArticlePresenter(ArticleMarker articleMarker) {
        super(articleMarker);
    }

}
