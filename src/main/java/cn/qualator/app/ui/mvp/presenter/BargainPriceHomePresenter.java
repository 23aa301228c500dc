/*
 * Loads data for the bargain home screen: activity info, the user's bargain result and the bargain
 * records, each keyed by activity id and rule id. The two order methods place no order themselves;
 * they fetch pet or product SPU details and hand them to the view. Each request reports to one
 * view callback, and failures get only the base observer handling.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.BargainPriceInfo;
import cn.qualator.app.model.bean.BargainPriceRecord;
import cn.qualator.app.model.bean.BargainPriceResult;
import cn.qualator.app.model.bean.PetDetailsNew;
import cn.qualator.app.model.bean.ProductDetailsInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.BargainPriceHomeView;

import java.util.List;

/**
 * 官方补贴（砍价）首页：活动信息、我的砍价结果、砍价播报；下单时先取宠物（createPetOrder）或商品（createGroupOrder）详情
 */
public class BargainPriceHomePresenter extends BasePresenter<BargainPriceHomeView> {

    public BargainPriceHomePresenter(BargainPriceHomeView view) {
        super(view);
    }

    public void fetchBargainInfo(int activityId, int ruleId) {
        subscribe(model.getBargainInfo(activityId, ruleId), new ApiObserver<List<BargainPriceInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<BargainPriceInfo>> response) {
                view.onBargainInfoLoaded(response);
            }
        });
    }

    public void loadBargainResult(int activityId, int ruleId) {
        subscribe(model.getBargainResult(activityId, ruleId), new ApiObserver<List<BargainPriceResult>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<BargainPriceResult>> response) {
                view.onBargainResultLoaded(response);
            }
        });
    }

    /**
     * Fetches bargain records through getBargainRecords and hands them to onBargainRecordsLoaded;
     * no other request is sent.
     */
    public void startBargain(int activityId, int ruleId) {
        subscribe(model.getBargainRecords(activityId, ruleId), new ApiObserver<List<BargainPriceRecord>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<BargainPriceRecord>> response) {
                view.onBargainRecordsLoaded(response);
            }
        });
    }

    /**
     * activityId and ruleId are Strings here but ints in the three fetch methods above, so callers
     * must convert them before calling.
     */
    public void createPetOrder(int spuId, String activityId, String ruleId) {
        subscribe(model.getPetSpuDetails(spuId, activityId, ruleId), new ApiObserver<List<PetDetailsNew>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<PetDetailsNew>> response) {
                view.onPetDetailsLoaded(response);
            }
        });
    }

    /**
     * Same shape as createPetOrder, but it reads product SPU details through getSpuDetails and
     * reports to onProductDetailsLoaded.
     */
    public void createGroupOrder(int spuId, String activityId, String ruleId) {
        subscribe(model.getSpuDetails(spuId, activityId, ruleId), new ApiObserver<List<ProductDetailsInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<ProductDetailsInfo>> response) {
                view.onProductDetailsLoaded(response);
            }
        });
    }
}
