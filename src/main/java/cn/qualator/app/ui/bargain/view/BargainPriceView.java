/*
 * Receives the bargain presenter's answers, one callback per request, each given the full
 * BaseResponse. No callback covers failures or a reset, because the presenter forwards neither.
 */
package cn.qualator.app.ui.bargain.view;

import cn.qualator.app.model.bean.BargainPriceResult;
import cn.qualator.app.model.bean.BargainPriceSchedule;
import cn.qualator.app.model.bean.PetDetailsNew;
import cn.qualator.app.model.bean.ProductDetailsInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 砍价页：砍价进度（每一刀后的价格）、砍价成功、我的砍价结果、下单前的宠物/商品详情
 */
public interface BargainPriceView {

    void onBargainScheduleLoaded(BaseResponse<List<BargainPriceSchedule>> response);

    /**
     * Called after submitBargain with the same list type that onBargainResultLoaded receives.
     */
    void onBargainSuccess(BaseResponse<List<BargainPriceResult>> response);

    void onBargainResultLoaded(BaseResponse<List<BargainPriceResult>> response);

    void onPetDetailsLoaded(BaseResponse<List<PetDetailsNew>> response);

    void onProductDetailsLoaded(BaseResponse<List<ProductDetailsInfo>> response);
}
