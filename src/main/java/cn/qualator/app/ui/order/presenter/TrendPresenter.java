/*
 * Sends trend state changes and loads pages of circle trends for a TrendView. updateTrendState
 * packs its target ids into a JSON body for model.updateState and reports success through
 * onActionDone. loadTrends requests one page and, on failure, calls view.onError after
 * ApiObserver's own onError.
 */
package cn.qualator.app.ui.order.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.Trend;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.callback.TrendView;

import java.util.HashMap;
import java.util.List;

public class TrendPresenter extends BasePresenter<TrendView> {
    public TrendPresenter(TrendView view) {
        super(view);
    }

    /**
     * Sends eight keys: state, action and six target ids. trend goes under "moments", trendComment
     * under "comment", trendArticle under "article" and trendCommentAgain under "article_comment";
     * the product and user ids keep their own names.
     */
    public void updateTrendState(int state, int action, int trend, int trendComment, int trendArticle, int trendCommentAgain, int trendPetProduct, int trendAppUser) {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();

        stringObjectHashMap.put("state", state);
        stringObjectHashMap.put("action", action);

        stringObjectHashMap.put("moments", trend);
        stringObjectHashMap.put("comment", trendComment);
        stringObjectHashMap.put("article", trendArticle);
        stringObjectHashMap.put("article_comment", trendCommentAgain);
        stringObjectHashMap.put("pet_product", trendPetProduct);
        stringObjectHashMap.put("app_user", trendAppUser);


        subscribe(model.updateState( JsonBodies.fromMap(stringObjectHashMap)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onActionDone( response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void loadTrends(int page, int pageSize, int module) {


        // The first argument to getCircleTrends is fixed at 3; page, pageSize and module come from
        // the caller unchanged.
        subscribe(model.getCircleTrends(3,page,pageSize,module),new ApiObserver<List<Trend>>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onTrendsLoaded( response);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
