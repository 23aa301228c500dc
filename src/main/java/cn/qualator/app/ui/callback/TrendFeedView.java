/*
 * Callbacks for a trend feed: loaded trends, an action's bare response, and a failure without
 * details.
 */
package cn.qualator.app.ui.callback;

import cn.qualator.app.model.bean.Trend;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface TrendFeedView {
    void onTrendsLoaded(BaseResponse<List<Trend>> listBaseResponse);

    void onActionDone(BaseResponse baseResponse);

    void onError();
}
