/*
 * Sends circle requests through the model and reports results to a CircleCategoryView. The request
 * body and callbacks match those of the list presenter for circles: updateUserActions posts eight
 * ints as a JSON map to updateState, and loadCircleCategories forwards paging arguments to
 * getCircleCategories. Each ApiObserver passes the whole BaseResponse to the view, and only the
 * category load also calls view.onError on failure.
 */
package cn.qualator.app.ui.community.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.CircleCategory;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.social.view.CircleCategoryView;

import java.util.HashMap;
import java.util.List;

public class CirclePresenter extends BasePresenter<CircleCategoryView> {


    public CirclePresenter(CircleCategoryView view) {
        super(view);
    }

    public void updateUserActions(int state, int action, int moments, int comment, int article, int article_comment, int pet_product, int app_user) {
        // The keys are the parameter names as written, and all eight are sent on every call.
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
                // Failures stop at ApiObserver's handling; the view is not told.
                super.onError(e);
            }
        });
    }

    /**
     * collect and collect_author fill the first two argument slots of getCircleCategories in that
     * order, followed by character, page and pageSize unchanged.
     */
    public void loadCircleCategories(int collect, int collect_author, String character, int page, int pageSize) {
        subscribe(model.getCircleCategories(collect, collect_author, character, page, pageSize), new ApiObserver<List<CircleCategory>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<CircleCategory>> data) {
                view.showCircleCategories(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
