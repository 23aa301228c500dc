/*
 * Loads one page of free gifts and passes the response to the view, with a separate call to the
 * view when the request fails.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.FreeGifts;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.GiftsView;

import java.util.List;

/**
 * 免费领好礼：活动好礼列表
 */
public class GiftsPresenter extends BasePresenter<GiftsView> {

    public GiftsPresenter(GiftsView view) {
        super(view);
    }

    /**
     * page and pageSize go to the model untouched, so the caller decides which page comes next.
     */
    public void getFreeGifts(int page, int pageSize) {
        subscribe(model.getFreeGifts(page, pageSize), new ApiObserver<List<FreeGifts>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<FreeGifts>> response) {
                view.onGiftsLoaded(response);
            }

            // Keeps the base observer's error handling by calling it first, and only then notifies
            // the view.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
