/*
 * Callbacks for followed trends: the loaded list, an action's response, and a detail-free failure.
 */
package cn.qualator.app.ui.callback;

import cn.qualator.app.model.bean.Trend;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface FollowView {
    void onTrendsLoaded(BaseResponse<List<Trend>> listBaseResponse);

    void onActionDone(BaseResponse baseResponse);

    void onError();
}
