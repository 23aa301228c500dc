/*
 * Callbacks for untyped trend delete and action results, a list of Trend entries and an error
 * signal.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.Trend;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface TrendActionView {

    void showTrendDelete(BaseResponse data);

    void showTrendAction(BaseResponse data);

    void onError();

    void showTrends(BaseResponse<List<Trend>> data);

}
