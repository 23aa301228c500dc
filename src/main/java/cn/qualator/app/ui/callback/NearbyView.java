/*
 * Callbacks for a nearby screen: banners, nearby merchants and praise lists each arrive wrapped in
 * a response, and onError reports a failure without details.
 */
package cn.qualator.app.ui.callback;

import cn.qualator.app.model.bean.NearbyMerchant;
import cn.qualator.app.model.bean.PraiseList;
import cn.qualator.app.model.response.BaseResponse;

import com.jkdsking.banner.BannerBean;

import java.util.List;

public interface NearbyView {
    void onBannersLoaded(BaseResponse<List<BannerBean>> listBaseResponse, int position);

    void onMerchantsLoaded(BaseResponse<List<NearbyMerchant>> listBaseResponse);

    void onPraisesLoaded(BaseResponse<List<PraiseList>> listBaseResponse);

    void onError();
}
