/*
 * Receives group search information and has separate success callbacks for joining, quitting and
 * inviting, each given the raw BaseResponse, plus a no-argument error signal.
 */
package cn.qualator.app.ui.social.view;

import cn.qualator.app.model.bean.GroupSearchInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface GroupSearchView {
    /**
     * 显示搜索信息
     */
    void showGroupSearchInfo(BaseResponse<List<GroupSearchInfo>> response);

    void onJoinSuccess(BaseResponse response);
    void onQuitSuccess(BaseResponse response);
    void onInviteSuccess(BaseResponse response);

    /**
     * 错误处理
     */
    void onError();
}
