/*
 * Fetches one golden-egg item's details and places an exchange order for it, handing each server
 * response straight to EggDetailsView. Both calls go through the inherited subscribe with the
 * shared model and context, and neither call depends on the other having run.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.EggDetails;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.EggDetailsView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 金蛋商品详情与兑换
 */
public class EggDetailsPresenter extends BasePresenter<EggDetailsView> {

    public EggDetailsPresenter(EggDetailsView view) {
        super(view);
    }

    /**
     * The list response reaches the view as-is, so the view decides which element, if any, it
     * shows.
     */
    public void loadEggDetails(String spuId) {
        subscribe(model.getEggGoodsDetails(spuId), new ApiObserver<List<EggDetails>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<EggDetails>> response) {
                view.onDetailLoaded(response);
            }
        });
    }

    /**
     * 用金蛋兑换 count 件；addressId 为 null 时不寄送（券、积分）
     */
    public void exchange(String spuId, int count, Integer addressId) {
        Map<String, Object> map = new HashMap<>();
        map.put("spuId", spuId);
        map.put("count", count);
        // A null addressId leaves the key out entirely rather than sending it as null, so a body
        // for count 2 with no address holds only spuId and count.
        if (addressId != null) map.put("addressId", addressId);
        subscribe(model.createEggOrder(JsonBodies.fromMap(map)), new ApiObserver(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onExchangeResult(response);
            }
        });
    }
}
