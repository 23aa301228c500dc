/*
 * Serves the shop page and the merchant info page with two reads by user ID (shop description and
 * shop info), plus follow and unfollow of the shop owner. Both follow actions go through one
 * private method that differs only in the boolean it sends, and both report through
 * onFollowResult.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.PetShopDesc;
import cn.qualator.app.model.bean.PetShopInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.MerchantInfoView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 店铺页（店铺信息、关注店主）与商家信息页
 */
public class MerchantInfoPresenter extends BasePresenter<MerchantInfoView> {

    public MerchantInfoPresenter(MerchantInfoView view) {
        super(view);
    }

    public void getMerchantInfo(int userId) {
        subscribe(model.getShopDesc(userId), new ApiObserver<List<PetShopDesc>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<PetShopDesc>> response) {
                view.onMerchantInfoResult(response);
            }
        });
    }

    public void getShopInfo(int userId) {
        subscribe(model.getShopInfo(userId), new ApiObserver<List<PetShopInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<PetShopInfo>> response) {
                view.onShopInfoLoaded(response);
            }
        });
    }

    public void follow(int userId) {
        updateFollow(userId, true);
    }

    public void unfollow(int userId) {
        updateFollow(userId, false);
    }

    /**
     * Builds the body {follow=true} or {follow=false} and passes the target userId as a separate
     * argument, so unfollow(42) sends {follow=false} for user 42. Because the callback is shared,
     * the view has to remember which action it started.
     */
    private void updateFollow(int userId, boolean follow) {
        Map<String, Object> params = new HashMap<>();
        params.put("follow", follow);
        subscribe(model.bindRelevance(JsonBodies.fromMap(params), userId), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onFollowResult(response);
            }
        });
    }
}
