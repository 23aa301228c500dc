/*
 * Callbacks shared by the shop page and merchant info page, all declared as empty defaults so each
 * page overrides only what it uses.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.PetShopDesc;
import cn.qualator.app.model.bean.PetShopInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 店铺页与商家信息页：商家信息分项、店铺信息、关注结果（各页只实现自己用到的回调）
 */
public interface MerchantInfoView {

    default void onMerchantInfoResult(BaseResponse<List<PetShopDesc>> response) {
    }

    default void onShopInfoLoaded(BaseResponse<List<PetShopInfo>> response) {
    }

    /**
     * A callback left without an override drops its response silently.
     */
    default void onFollowResult(BaseResponse response) {
    }
}
