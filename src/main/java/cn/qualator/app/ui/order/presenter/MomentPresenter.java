package cn.qualator.app.ui.order.presenter;

import app.util.JsonBodies;

import app.net.api.ApiObserver;
import cn.qualator.app.model.bean.Trend;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.callback.TrendFeedView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter for moment feed operations.
 */
public class MomentPresenter extends BasePresenter<TrendFeedView> {

    public MomentPresenter(TrendFeedView view) {
        super(view);
    }

    /**
     * Reports a user action to updateState. All eight fields go into the body every time, so a
     * zero is sent as zero rather than left out.
     */
    public void submitStatistics(int state,
                                 int action,
                                 int moments,
                                 int comment,
                                 int article,
                                 int articleComment,
                                 int petProduct,
                                 int appUser) {
        Map<String, Object> params = new HashMap<>();
        params.put("state", state);
        params.put("action", action);
        params.put("moments", moments);
        params.put("comment", comment);
        params.put("article", article);
        params.put("article_comment", articleComment);
        params.put("pet_product", petProduct);
        params.put("app_user", appUser);

        // On success the raw response goes to the view. On failure only the observer's own error
        // handling runs, and the view gets no callback.
        subscribe(model.updateState(JsonBodies.fromMap(params)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onActionDone(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Loads one page of the trends of the pet with the given id. Failures reach the view through
     * onError after the observer's own handling.
     */
    public void loadTrends(int id, int page, int pageSize) {
        subscribe(model.getTrendsByPet(id, page, pageSize), new ApiObserver<List<Trend>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<Trend>> result) {
                view.onTrendsLoaded(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
