/*
 * Five result callbacks for the subsidy bargain home page, each receiving a full response with its
 * data as a list; no error callback is declared.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.BargainPriceInfo;
import cn.qualator.app.model.bean.BargainPriceRecord;
import cn.qualator.app.model.bean.BargainPriceResult;
import cn.qualator.app.model.bean.PetDetailsNew;
import cn.qualator.app.model.bean.ProductDetailsInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 官方补贴（砍价）首页：活动与可砍商品、我的砍价结果、砍价播报、下单前的宠物/商品详情
 */
public interface BargainPriceHomeView {

    void onBargainInfoLoaded(BaseResponse<List<BargainPriceInfo>> response);

    void onBargainResultLoaded(BaseResponse<List<BargainPriceResult>> response);

    void onBargainRecordsLoaded(BaseResponse<List<BargainPriceRecord>> response);

    /**
     * Pet and product details arrive through separate callbacks, so the view can tell which kind
     * of details came back.
     */
    void onPetDetailsLoaded(BaseResponse<List<PetDetailsNew>> response);

    void onProductDetailsLoaded(BaseResponse<List<ProductDetailsInfo>> response);
}
