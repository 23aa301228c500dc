/*
 * Turns bargain-page actions into calls on the inherited model and hands each answer to one
 * matching BargainPriceView callback. Every request goes through subscribe with an ApiObserver
 * whose handleResult passes the whole BaseResponse to the view unchanged. None of these observers
 * overrides onError, so a failed call never reaches the view through this presenter. Starting a
 * schedule and resetting share one JSON body built by bargain, and submission builds its own body.
 * Result and detail lookups pass their ids as plain arguments instead of a body.
 */
package cn.qualator.app.ui.bargain.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.BargainPriceResult;
import cn.qualator.app.model.bean.BargainPriceSchedule;
import cn.qualator.app.model.bean.PetDetailsNew;
import cn.qualator.app.model.bean.ProductDetailsInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.bargain.view.BargainPriceView;
import cn.qualator.app.ui.base.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 砍价页：开始砍价取得每一刀的价格、提交砍价、重新砍价、我的砍价结果、下单前的宠物/商品详情
 */
public class BargainPricePresenter extends BasePresenter<BargainPriceView> {

    public BargainPricePresenter(BargainPriceView view) {
        super(view);
    }

    /**
     * Builds the same four-key body as resetBargain, so any change to the keys in bargain affects
     * both requests.
     */
    public void loadBargainSchedule(int activityId, int ruleId, int skuId, int spuCategory) {
        subscribe(model.startBargainSchedule(JsonBodies.fromMap(bargain(activityId, ruleId, skuId, spuCategory))), new ApiObserver<List<BargainPriceSchedule>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<BargainPriceSchedule>> response) {
                view.onBargainScheduleLoaded(response);
            }
        });
    }

    /**
     * The body holds only these three keys, and bargainPrice is put as a boxed Float rather than a
     * string.
     */
    public void submitBargain(int bargainWithProductId, int bargainNum, float bargainPrice) {
        Map<String, Object> map = new HashMap<>();
        map.put("bargainWithProductId", bargainWithProductId);
        map.put("bargainNum", bargainNum);
        map.put("bargainPrice", bargainPrice);
        subscribe(model.submitBargain(JsonBodies.fromMap(map)), new ApiObserver<List<BargainPriceResult>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<BargainPriceResult>> response) {
                view.onBargainSuccess(response);
            }
        });
    }

    /**
     * The ids travel as direct arguments of getBargainResult instead of inside a JSON body.
     */
    public void loadBargainResult(int activityId, int ruleId) {
        subscribe(model.getBargainResult(activityId, ruleId), new ApiObserver<List<BargainPriceResult>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<BargainPriceResult>> response) {
                view.onBargainResultLoaded(response);
            }
        });
    }

    /**
     * activityId and ruleId are Strings here, although the bargain calls take them as ints, so
     * callers must convert them.
     */
    public void loadPetDetails(int spuId, String activityId, String ruleId) {
        subscribe(model.getPetSpuDetails(spuId, activityId, ruleId), new ApiObserver<List<PetDetailsNew>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<PetDetailsNew>> response) {
                view.onPetDetailsLoaded(response);
            }
        });
    }

    /**
     * Takes the same arguments as loadPetDetails but calls getSpuDetails and answers through its
     * own callback.
     */
    public void loadProductDetails(int spuId, String activityId, String ruleId) {
        subscribe(model.getSpuDetails(spuId, activityId, ruleId), new ApiObserver<List<ProductDetailsInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<ProductDetailsInfo>> response) {
                view.onProductDetailsLoaded(response);
            }
        });
    }

    /**
     * Gives up the unfinished bargain of this goods, so the next one starts over; the answer needs
     * no screen change.
     */
    public void resetBargain(int activityId, int ruleId, int skuId, int spuCategory) {
        // The observer is typed with BaseResponse itself and its handleResult does nothing, so
        // this request has no view callback.
        subscribe(model.resetBargain(JsonBodies.fromMap(bargain(activityId, ruleId, skuId, spuCategory))), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
            }
        });
    }

    /**
     * Returns a new HashMap on each call, so the two requests never share one body. Example: (3,
     * 7, 12, 1) gives activityId=3, ruleId=7, skuId=12, spuCategory=1.
     */
    private static Map<String, Object> bargain(int activityId, int ruleId, int skuId, int spuCategory) {
        Map<String, Object> map = new HashMap<>();
        map.put("activityId", activityId);
        map.put("ruleId", ruleId);
        map.put("skuId", skuId);
        map.put("spuCategory", spuCategory);
        return map;
    }
}
