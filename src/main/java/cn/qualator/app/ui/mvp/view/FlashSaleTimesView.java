/*
 * Callbacks for the flash sale entry page: the top banner list and the session list arrive
 * separately, with one shared error callback.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.AdvertBanner;
import cn.qualator.app.model.bean.FlashSaleTime;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 集宠秒杀：顶部广告位、场次
 */
public interface FlashSaleTimesView {

    void showBanner(BaseResponse<List<AdvertBanner>> response);

    void showFlashSaleTimes(BaseResponse<List<FlashSaleTime>> response);

    void onError();
}
