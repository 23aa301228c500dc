/*
 * Serves a GroupSearchDetailView with two independent requests. One is an eight-key state update
 * sent to updateState; the other is the same paged group search as GroupSearchPresenter. Each
 * passes its BaseResponse to one view callback. Only the search also calls view.onError on
 * failure.
 */
package cn.qualator.app.ui.community.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;
import cn.qualator.app.model.bean.GroupSearchInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.social.view.GroupSearchDetailView;

import java.util.HashMap;
import java.util.List;

public class InteractionSearchPresenter extends BasePresenter<GroupSearchDetailView> {
    public InteractionSearchPresenter(GroupSearchDetailView view) {
        super(view);
    }

    public void updateInteractionState(int state,int action,int moments,int comment,int article,int articleComment ,int petProduct,int appUser) {
        // All eight keys are always sent, including any the caller fills with 0. For example, (1,
        // 2, 7, 0, 0, 0, 0, 0) yields state 1, action 2, moments 7 and five more keys set to 0.
        HashMap<String, Object> params = new HashMap<>();
        params.put("state", state);
        params.put("action", action);
        params.put("moments", moments);
        params.put("comment", comment);
        params.put("article", article);
        params.put("article_comment", articleComment);
        params.put("pet_product", petProduct);
        params.put("app_user", appUser);
        subscribe(model.updateState(JsonBodies .fromMap(params)), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onSuccess(response);
            }

            // Failures get only the default handling; the view is not told.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void searchGroups(String name,int type,String province,String city,String distinct,int tag,int page) {
        subscribe(model.searchTrendCollections(name,type,province,city,distinct,tag,page), new ApiObserver<List<GroupSearchInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.showGroupSearchInfo(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
