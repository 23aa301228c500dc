/*
 * Drives the trends screen: toggling follows, changing a moment's state, and loading attentions, a
 * user's homepage and a page of trends, each sent to its own TrendView callback. updateFollow and
 * updateMoment build small maps for JsonBodies, while the loaders send no body. Only updateMoment
 * passes true as the second observer argument. Only loadTrends reports failures to the view
 * through onError.
 */
package cn.qualator.app.ui.mine.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;
import cn.qualator.app.model.bean.Attention;
import cn.qualator.app.model.bean.Homepage;
import cn.qualator.app.model.bean.Trend;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.TrendView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrendPresenter extends BasePresenter<TrendView> {

    public TrendPresenter(TrendView trendView) {
        super(trendView);
    }

    /*关注与取消关注*/
    public void updateFollow(int userId, boolean follow) {
        // This sends the same request as StorePresenter.updateFollow; only the callback that
        // receives the reply differs.
        Map<String, Object> params = new HashMap<>();
        params.put("follow", follow);
        subscribe(model.bindRelevance(JsonBodies.fromMap(params),userId), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse baseResponse) {
                view.showTrendResult(baseResponse);
            }
        });
    }

    /*更新动态操作状态*/
    public void updateMoment(int state, int action, int momentId) {
        // The moment id goes in the body under the key moments, next to state and action. All
        // three are sent as plain ints.
        Map<String, Object> params = new HashMap<>();
        params.put("state", state);
        params.put("action", action);
        params.put("moments", momentId);
        subscribe(model.updateState(JsonBodies.fromMap(params)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse baseResponse) {
                view.showTrendAction(baseResponse);
            }
        });
    }

    //加载关注列表
    public void loadAttentions(int category,String keyword,int page,int pageSize) {
        // Paging passes through as given, and replies go to showAttentions rather than a store
        // callback.
        subscribe(model.getRelationships(category, keyword,page, pageSize), new ApiObserver<List<Attention>>(context) {
            @Override
            protected void handleResult(BaseResponse baseResponse) {
                view.showAttentions(baseResponse);
            }
        });
    }

    //加载主页
    public void loadHomepage(int userId) {
        subscribe(model.getUserHomepage(userId), new ApiObserver<List<Homepage>>(context) {
            @Override
            protected void handleResult(BaseResponse baseResponse) {
                view.showHomepages(baseResponse);
            }
        });
    }

    //加载动态
    public void loadTrends(int filter, int page, int pageSize) {
        // filter, page and pageSize pass through unchanged. The caller keeps track of which page
        // comes next.
        subscribe(model.getTrends(filter, page, pageSize), new ApiObserver<List<Trend>>(context) {
            @Override
            protected void handleResult(BaseResponse baseResponse) {
                view.showTrends(baseResponse);
            }
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // This runs after the base handling and does not carry the cause.
                view.onError();
            }
        });
    }


}
