/*
 * Receives a list of trends, the result of a trend action, or an error signal.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.Trend;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface TrendCallback {
    void onTrendList(BaseResponse<List<Trend>> response);

    void onTrendResult(BaseResponse response);

    void onError();

}
