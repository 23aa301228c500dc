/*
 * Builds request bodies for deleting trends and for trend-setting updates, fetches pages of
 * trends, and passes each response to a TrendActionView. Each public method fires one request
 * through the inherited subscribe and returns at once, and the result arrives later in the
 * observer's handleResult. The delete and load requests call view.onError after the base error
 * handling. A failed settings update is handled only by the base observer.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.Trend;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.TrendActionView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

public class OwnTrendPresenter extends BasePresenter<TrendActionView>{
    public OwnTrendPresenter(TrendActionView view) {
        super(view);
    }

    /**
     * The state list holds the ids to delete and is sent under ids. An empty list still sends a
     * request.
     */
    public void deleteTrends(List<Integer> state){
        // The map becomes the request body through JsonBodies.fromMap, so the key here is the
        // field name the request carries.
        Map<String, Object> maps = new HashMap<>();
        maps.put("ids", state);
        subscribe(model.deleteMoment(JsonBodies.fromMap(maps)),
                new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.showTrendDelete(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Runs after super.onError, so the view learns of the failed delete only once base
                // handling has finished.
                view.onError();
            }
        });
    }

    /**
     * Each argument is sent under the key of the same name, in this positional order.
     */
    public void updateMomentSettings(int state, int action, int moments, int comment, int article, int articleComment, int petProduct, int appUser){
        Map<String, Object> maps = new HashMap<>();
        maps.put("state", state);
        maps.put("action", action);
        maps.put("moments", moments);
        maps.put("comment", comment);
        maps.put("article", article);
        // The keys are snake_case while the parameters are camelCase: articleComment, petProduct
        // and appUser go out as article_comment, pet_product and app_user.
        maps.put("article_comment", articleComment);
        maps.put("pet_product", petProduct);
        maps.put("app_user", appUser);
        subscribe(model.updateState(JsonBodies.fromMap(maps)),
                new ApiObserver<BaseResponse>(context, true) {
                    @Override
                    protected void handleResult(BaseResponse result) {
                        view.showTrendAction(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No view.onError call follows, unlike in deleteTrends and loadTrends, so
                        // the view gets no failure signal for a settings update.
                        super.onError(e);
                    }
                });
    }

    /**
     * The first argument to getTrends is always 1. Only state and pageNumber vary per call.
     */
    public void loadTrends(int state, int pageNumber){
        // The arguments go in as (1, state, pageNumber), while StoreTrendPresenter calls the same
        // getTrends with (page, page_size, fan).
        subscribe(model.getTrends(1, state, pageNumber),
                new ApiObserver<List<Trend>>(context) {
                    @Override
                    protected void handleResult(BaseResponse result) {
                        view.showTrends(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onError();
                    }
                });
    }
}
