/*
 * Callbacks for the offline activity list, with onError reporting a failed load.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.ActivityList;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 线下活动列表
 */
public interface FunctionView {
    void onActivityListLoaded(BaseResponse<List<ActivityList>> response);

    void onError();
}
