/*
 * Feeds the nearby screen from three independent requests: banners of a given type, merchants
 * around a coordinate, and a list of PraiseList groups fetched through the banner-group endpoint.
 * The requests share no state, so they can be issued in any order, and their answers arrive in
 * whatever order the network returns them. Every failure runs ApiObserver's handling and then the
 * view's single onError, which does not say which of the three requests failed.
 */
package cn.qualator.app.ui.order.presenter;

import cn.qualator.app.model.bean.NearbyMerchant;
import cn.qualator.app.model.bean.PraiseList;
import cn.qualator.app.model.response.BaseResponse;

import app.net.api.ApiObserver;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.callback.NearbyView;

import com.jkdsking.banner.BannerBean;

import java.util.List;

public class NearbyPresenter extends BasePresenter<NearbyView> {

    public NearbyPresenter(NearbyView view) {
        super(view);
    }

    public void loadBanners(int type){
        // Asks for page 1 with a page size of 100, a single fixed page. The type is handed back
        // with the result so onBannersLoaded knows which banner type it received.
        subscribe(model.getBanners(type, 1, 100), new ApiObserver<List<BannerBean>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<BannerBean>> result) {
                view.onBannersLoaded(result, type);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    public void loadNearbyMerchants(double latitude,
                                    double longitude,
                                    int type,
                                    boolean flag,
                                    int page,
                                    int pageSize){
        subscribe(model.getNearbyMerchants(
                latitude, longitude, type, flag, page, pageSize
                ), new ApiObserver<List<NearbyMerchant>>(context) {
            // This handleResult takes a bare BaseResponse rather than the typed list, so the
            // NearbyMerchant element type is not carried to onMerchantsLoaded.
            @Override
            protected void handleResult(BaseResponse result) {
                view.onMerchantsLoaded(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    public void loadPraises() {
       // Like loadBanners, this fixes page 1 and size 100. The result goes to onPraisesLoaded even
       // though the endpoint is getBannerGroups.
       subscribe(model.getBannerGroups(1,100), new ApiObserver<List<PraiseList>>(context) {
           @Override
           protected void handleResult(BaseResponse<List<PraiseList>> result) {
               view.onPraisesLoaded(result);
           }

           @Override
           public void onError(Throwable e) {
               super.onError(e);
               view.onError();
           }
       });
    }
}
