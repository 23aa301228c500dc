/*
 * Callbacks for a logistics screen: the loaded logistics packs, or a failure without details.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.LogisticsPack;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface LogisticsView {
    void onLogisticsLoaded(BaseResponse<List<LogisticsPack>> response);

    void onError();
}
