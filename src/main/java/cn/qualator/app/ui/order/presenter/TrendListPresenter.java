/*
 * Serves a trend feed. loadTrends fetches one page of trends for an id through getTrends and
 * passes them to onTrendsLoaded. updateTrendState reports an action on a moment through
 * updateState and passes the answer to onActionDone. Load failures reach the view's onError, while
 * a failed state update stops at the observer.
 */
package cn.qualator.app.ui.order.presenter;

import app.util.JsonBodies;

import cn.qualator.app.model.bean.Trend;
import cn.qualator.app.model.response.BaseResponse;

import app.net.api.ApiObserver;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.callback.FollowView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrendListPresenter extends BasePresenter<FollowView> {

    public TrendListPresenter(FollowView view){
        super(view);
    }

    public void updateTrendState(int state,
                                 int action,
                                 int moments) {
        // Of the eight keys that MomentPresenter.submitStatistics sends, only three are included
        // here: state, action and moments.
        Map<String, Object> map = new HashMap<>();
        map.put("state", state);
        map.put("action", action);
        map.put("moments", moments);

        subscribe(model.updateState(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context, true) {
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

    public void loadTrends(int id,
                           int page,
                           int pageSize) {
       // This uses getTrends, whereas the pet screens load through getTrendsByPet.
       subscribe(model.getTrends(id, page, pageSize), new ApiObserver<List<Trend>>(context) {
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
