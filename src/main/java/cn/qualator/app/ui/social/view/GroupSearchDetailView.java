/*
 * Receives group search information as a list and a generic success response, plus an error signal
 * without details.
 */
package cn.qualator.app.ui.social.view;

import cn.qualator.app.model.bean.GroupSearchInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface GroupSearchDetailView {
    /**
     * 显示搜索信息
     */
    void showGroupSearchInfo(BaseResponse<List<GroupSearchInfo>> response);

    void onSuccess(BaseResponse response);

    /**
     * 错误处理
     */
    void onError();

}
