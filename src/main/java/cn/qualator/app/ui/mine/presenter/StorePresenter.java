/*
 * Handles follow and unfollow for a store, the follow list, one store's homepage, and stores by
 * category, forwarding each raw response to a matching StoreView callback. updateFollow is the
 * only call with a body: a single boolean follow flag, with the user id passed separately. None of
 * the observers passes a second constructor argument or overrides onError. Failures stay with
 * ApiObserver, and the view gets no call.
 */
package cn.qualator.app.ui.mine.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;
import cn.qualator.app.model.bean.Attention;
import cn.qualator.app.model.bean.StoreHomepage;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.StoreView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StorePresenter extends BasePresenter<StoreView> {

    public StorePresenter(StoreView storeView) {
        super(storeView);
    }

    /*关注与取消关注店铺*/
    public void updateFollow(int userId, boolean follow) {
        // One method serves both follow and unfollow, since true and false go under the same body
        // key.
        Map<String, Object> params = new HashMap<>();
        params.put("follow", follow);
        subscribe(model.bindRelevance(JsonBodies.fromMap(params),userId), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse baseResponse) {
                view.showStoreResult(baseResponse);
            }
        });
    }

    //加载关注列表
    public void loadAttentions(int category,String keyword,int page,int pageSize) {
        // category, keyword and paging pass straight through. No paging state is kept here.
        subscribe(model.getRelationships(category, keyword,page, pageSize), new ApiObserver<List<Attention>>(context) {
            @Override
            protected void handleResult(BaseResponse baseResponse) {
                view.showStoreAttention(baseResponse);
            }
        });
    }

    //加载店铺主页
    public void loadHomepage(int userId) {
        subscribe(model.getStoreHomepage(userId), new ApiObserver<List<StoreHomepage>>(context) {
            @Override
            protected void handleResult(BaseResponse baseResponse) {
                view.showStoreHomepage(baseResponse);
            }
        });
    }

    //加载店铺
    public void loadStoreList(int category) {
        // category selects which stores come back. The reply goes to showStoreList, separate from
        // the single-store showStoreHomepage callback.
        subscribe(model.getStore(category), new ApiObserver<List<StoreHomepage>>(context) {
            @Override
            protected void handleResult(BaseResponse baseResponse) {
                view.showStoreList(baseResponse);
            }
        });
    }
}
