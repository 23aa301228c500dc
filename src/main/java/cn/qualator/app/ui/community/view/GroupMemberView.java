/*
 * Receives GroupMemberPresenter's member pages and removal results, plus a signal when a member
 * page fails to load.
 */
package cn.qualator.app.ui.community.view;

import cn.qualator.app.model.bean.CommunityMemberInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 群成员
 */
public interface GroupMemberView {

    void onMembersLoaded(BaseResponse<List<CommunityMemberInfo>> response);

    void onRemoveMember(BaseResponse response);

    void onError();
}
