/*
 * Feeds the flash-sale session screen with two independent loads: an advert banner by space code,
 * and the list of sessions for an activity. Each raw response goes to its FlashSaleTimesView
 * method. Only the session load also signals failure to the view.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.AdvertBanner;
import cn.qualator.app.model.bean.FlashSaleTime;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.FlashSaleTimesView;

import java.util.List;

/**
 * 集宠秒杀：广告位（按广告位编码）、活动的场次
 */
public class FlashSaleTimesPresenter extends BasePresenter<FlashSaleTimesView> {

    public FlashSaleTimesPresenter(FlashSaleTimesView view) {
        super(view);
    }

    public void loadBanner(String spaceCode) {
        // A banner failure does not trigger view.onError, so it does not affect the session load.
        subscribe(model.getAdvertSpaces(spaceCode), new ApiObserver<List<AdvertBanner>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<AdvertBanner>> response) {
                view.showBanner(response);
            }
        });
    }

    public void loadData(String activityId) {
        subscribe(model.getFlashSaleTimes(activityId), new ApiObserver<List<FlashSaleTime>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<FlashSaleTime>> response) {
                view.showFlashSaleTimes(response);
            }

            @Override
            public void onError(Throwable e) {
                // The base handling runs first, then the view is told that the session list
                // failed.
                super.onError(e);
                view.onError();
            }
        });
    }
}
