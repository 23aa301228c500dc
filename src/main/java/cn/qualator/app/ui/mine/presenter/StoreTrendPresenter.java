/*
 * Updates the state of trend-related items and loads paged trend lists for a TrendCallback, with
 * the same subscribe-and-forward pattern. Each ApiObserver's handleResult passes the BaseResponse
 * to onTrendResult or onTrendList. The update always puts all eight integers in the body,
 * including zeros, whatever the caller passed. Only the list load adds view.onError after the base
 * error handling.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.Trend;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.TrendCallback;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import java.util.HashMap;
import java.util.List;

public class StoreTrendPresenter extends BasePresenter<TrendCallback> {

    public StoreTrendPresenter(TrendCallback view) {
        super(view);
    }

    public void updateTrendState(int state, int action, int moments, int comment, int article,
                                 int article_comment, int pet_product, int app_user) {
        // Each argument becomes a JSON field named by its key, so renaming a key changes the body
        // updateState receives. Eight keys always go out, so a caller cannot leave a field out of
        // the request.
        HashMap<String, Object> map = new HashMap<>();
        map.put("state", state);
        map.put("action", action);
        map.put("moments", moments);
        map.put("comment", comment);
        map.put("article", article);
        map.put("article_comment", article_comment);
        map.put("pet_product", pet_product);
        map.put("app_user", app_user);
        // This observer is built with true, like the product update's. Errors here go only through
        // ApiObserver.onError, because the override below just delegates to it.
        subscribe(model.updateState(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse data) {
                view.onTrendResult(data);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    /**
     * fan goes to getTrends as the third argument, after the paging values. None of the three is
     * checked.
     */
    public void loadTrends(int page, int page_size, int fan) {
        subscribe(model.getTrends(page, page_size, fan),
                new ApiObserver<List<Trend>>(context) {
                    @Override
                    protected void handleResult(BaseResponse data) {
                        view.onTrendList(data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The base handler runs before view.onError, so the view is told only
                        // after ApiObserver has done its own error work.
                        super.onError(throwable);
                        view.onError();
                    }
                });
    }

}
