/*
 * Fetches the shops the user subscribes to, one page at a time. page and pageSize go to the model
 * request, and each page's response goes to onSubscribesLoaded. A failure reaches the view through
 * onError after the base handling.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.ProductShop;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.SubscribeView;

import java.util.List;

/**
 * 我订阅的店铺
 */
public class SubscribePresenter extends BasePresenter<SubscribeView> {

    public SubscribePresenter(SubscribeView view) {
        super(view);
    }

    /**
     * Each call loads only the page asked for; nothing here tracks the current page.
     */
    public void fetchSubscribes(int page, int pageSize) {
        subscribe(model.getSubscribedShops(page, pageSize), new ApiObserver<List<ProductShop>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<ProductShop>> response) {
                view.onSubscribesLoaded(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
