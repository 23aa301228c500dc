/*
 * Callbacks for a trend feed: lists of Trend, Homepage and Attention entries, untyped action and
 * result replies, and an error signal that carries no data.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.Attention;
import cn.qualator.app.model.bean.Homepage;
import cn.qualator.app.model.bean.Trend;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface TrendView {

    void showTrends(BaseResponse<List<Trend>> data);

    void showHomepages(BaseResponse<List<Homepage>> data);

    void showTrendAction(BaseResponse data);

    void showTrendResult(BaseResponse data);

    void showAttentions(BaseResponse<List<Attention>> data);

    void onError();

}
