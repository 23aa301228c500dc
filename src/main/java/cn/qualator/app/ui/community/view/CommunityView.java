/*
 * Receives CommunityGroupPresenter's paged community lists and join results, plus a notice when a
 * list load fails.
 */
package cn.qualator.app.ui.community.view;

import cn.qualator.app.model.bean.CommunityInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 社群列表
 */
public interface CommunityView {

    void showCommunities(BaseResponse<List<CommunityInfo>> response);

    void onJoinResult(BaseResponse response);

    void onError();
}
