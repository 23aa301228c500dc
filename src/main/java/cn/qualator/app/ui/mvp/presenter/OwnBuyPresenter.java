/*
 * Loads one page of the user's bought items and hands the list response to OwnBuyView. On failure
 * it runs the base error handling and then calls the view's onError.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.OwnBuyList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.OwnBuyView;

import java.util.List;

/**
 * 我拥有的（已购）列表
 */
public class OwnBuyPresenter extends BasePresenter<OwnBuyView> {

    public OwnBuyPresenter(OwnBuyView view) {
        super(view);
    }

    public void getOwnBuyList(int page, int pageSize) {
        subscribe(model.getOwnBuys(page, pageSize), new ApiObserver<List<OwnBuyList>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<OwnBuyList>> response) {
                view.onOwnBuyLoaded(response);
            }
            @Override
            public void onError(Throwable e) {
                // super.onError runs first so the inherited handling is kept, and the view is then
                // told separately.
                super.onError(e);
                view.onError();
            }
        });
    }
}
