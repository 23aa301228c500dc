/*
 * Loads a page of flash-sale items for one activity session and logs clicks on items. The list
 * load reports results and failures to FlashSaleView. The click record is fire-and-forget: its
 * response is discarded and the view is never told.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.FlashSale;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.FlashSaleView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 秒杀场次的商品列表；抢购中点击商品时记一次点击
 */
public class FlashSalePresenter extends BasePresenter<FlashSaleView> {

    public FlashSalePresenter(FlashSaleView view) {
        super(view);
    }

    public void getFlashSaleList(String activityId, int ruleId, int page, int pageSize) {
        subscribe(model.getFlashSaleSkus(activityId, ruleId, page, pageSize), new ApiObserver<List<FlashSale>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<FlashSale>> response) {
                view.onFlashSaleLoaded(response);
            }

            @Override
            public void onError(Throwable e) {
                // The base handling runs first, then the view learns that the list load failed.
                super.onError(e);
                view.onError();
            }
        });
    }

    public void recordSkuClick(String activityId, int ruleId, int skuId) {
        Map<String, Object> map = new HashMap<>();
        map.put("activityId", activityId);
        map.put("ruleId", ruleId);
        map.put("skuId", skuId);
        // handleResult is left empty, so a successful click log changes nothing on screen; errors
        // go only to the base ApiObserver handling.
        subscribe(model.recordFlashSaleClick(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
            }
        });
    }
}
