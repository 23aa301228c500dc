/*
 * Sends circle requests through the model and hands each result to a CircleCategoryCallback view.
 * Each public method builds its arguments and passes the model's request to subscribe together
 * with an ApiObserver. The observer's handleResult forwards the whole BaseResponse to the view.
 * updateUserActions packs its eight ints into a map and sends it as a JSON body, while
 * loadCircleCategories passes its arguments straight to the model.
 */
package cn.qualator.app.ui.community.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.CircleCategory;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.social.view.CircleCategoryCallback;

import java.util.HashMap;
import java.util.List;

public class CircleListPresenter extends BasePresenter<CircleCategoryCallback> {


    public CircleListPresenter(CircleCategoryCallback view) {
        super(view);
    }

    public void updateUserActions(int state, int action, int moments, int comment, int article, int article_comment, int pet_product, int app_user) {
        // Every call puts all eight keys in the map, each under its parameter's exact spelling, so
        // the server always receives the full set of ints the caller passed.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("state", state);
        params.put("action", action);
        params.put("moments", moments);
        params.put("comment", comment);
        params.put("article", article);
        params.put("article_comment", article_comment);
        params.put("pet_product", pet_product);
        params.put("app_user", app_user);
        subscribe(model.updateState(JsonBodies.fromMap(params)), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse data) {
                view.onSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                // Only ApiObserver's own error handling runs here; unlike loadCircleCategories,
                // the view gets no onError call for a failed update.
                super.onError(e);
            }
        });
    }

    public void loadCircleCategories(int collect_type, int collect, String character, int page, int pageSize) {
        subscribe(model.getCircleCategories(collect_type, collect, character, page, pageSize), new ApiObserver<List<CircleCategory>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<CircleCategory>> data) {
                view.showCircleCategories(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The view's onError runs after the base handling, so both happen on every failed
                // category load.
                view.onError();
            }
        });
    }
}
