/*
 * Callbacks for untyped trend action and result replies, a Trend list for the detail, and an error
 * signal.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.Trend;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface TrendDetailView {

    void showTrendAction(BaseResponse data);

    void showTrendResult(BaseResponse data);

    void onError();

    void showTrendDetail(BaseResponse<List<Trend>> data);

}
