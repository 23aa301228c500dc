/*
 * Backs the score-goods screen: loadGoods reads one item by ID, and exchange sends a JSON body
 * that spends score on it. Each response goes straight to a view callback. Only the load reports
 * failures to the view through onError. The exchange observer is built with true as a second
 * argument, which the load's observer does not get.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.ScoreExchangeSuccess;
import cn.qualator.app.model.bean.ScoreGoods;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.GoodsExchangeView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分商品详情与兑换
 */
public class GoodsExchangePresenter extends BasePresenter<GoodsExchangeView> {

    public GoodsExchangePresenter(GoodsExchangeView view) {
        super(view);
    }

    public void loadGoods(int goodsId) {
        subscribe(model.getScoreGoods(goodsId), new ApiObserver<List<ScoreGoods>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<ScoreGoods>> response) {
                view.onGoodsLoaded(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    /**
     * 积分兑换：addressId 为空表示无需收货地址
     */
    public void exchange(int spuId, int quantity, String addressId, String remark) {
        // The body always carries all four keys, and addressId is put in exactly as given, null
        // included. For example, exchange(7, 2, null, "") builds {spuId=7, quantity=2,
        // addressId=null, remark=""} before JsonBodies.fromMap turns it into the request body.
        Map<String, Object> map = new HashMap<>();
        map.put("spuId", spuId);
        map.put("quantity", quantity);
        map.put("addressId", addressId);
        map.put("remark", remark);
        subscribe(model.exchangeScoreGoods(JsonBodies.fromMap(map)), new ApiObserver<List<ScoreExchangeSuccess>>(context, true) {
            @Override
            protected void handleResult(BaseResponse<List<ScoreExchangeSuccess>> response) {
                view.onExchangeSuccess(response);
            }
        });
    }
}
