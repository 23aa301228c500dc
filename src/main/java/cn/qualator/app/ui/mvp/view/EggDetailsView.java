/*
 * Callbacks for the golden egg goods page: its detail list, and the exchange result as a raw
 * BaseResponse.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.EggDetails;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 金蛋商品详情与兑换（券、积分类直接兑换）
 */
public interface EggDetailsView {

    void onDetailLoaded(BaseResponse<List<EggDetails>> response);

    void onExchangeResult(BaseResponse response);
}
