/*
 * Callbacks for a score goods page: the goods detail list, the exchange success list, and a shared
 * error callback for failures.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.ScoreExchangeSuccess;
import cn.qualator.app.model.bean.ScoreGoods;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 积分商品详情与兑换
 */
public interface GoodsExchangeView {

    void onGoodsLoaded(BaseResponse<List<ScoreGoods>> response);

    void onError();

    void onExchangeSuccess(BaseResponse<List<ScoreExchangeSuccess>> response);
}
