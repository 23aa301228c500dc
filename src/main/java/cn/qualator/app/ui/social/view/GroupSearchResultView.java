/*
 * Has the same search-info list callback and error signal as GroupSearchDetailView, but no generic
 * success callback.
 */
package cn.qualator.app.ui.social.view;

import cn.qualator.app.model.bean.GroupSearchInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface GroupSearchResultView {
    /**
     * 显示搜索结果
     */
    void showGroupSearchInfo(BaseResponse<List<GroupSearchInfo>> response);


    /**
     * 错误处理
     */
    void onError();

}
