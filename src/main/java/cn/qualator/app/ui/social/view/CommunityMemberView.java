/*
 * Receives user, community and community-member lists, each wrapped in a BaseResponse, plus an
 * error signal with no details. No callback carries an id, so the arguments alone cannot match a
 * response to its request.
 */
package cn.qualator.app.ui.social.view;

import cn.qualator.app.model.bean.Community;
import cn.qualator.app.model.bean.CommunityMember;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface CommunityMemberView {

    /**
     * 显示用户列表
     */
    void showUsers(BaseResponse<List<UserBean>> response);

    /**
     * 显示社区列表
     */
    void showCommunities(BaseResponse<List<Community>> response);

    /**
     * 显示社区成员列表
     */
    void showCommunityMembers(BaseResponse<List<CommunityMember>> response);

    /**
     * 错误处理
     */
    void onError();
}
