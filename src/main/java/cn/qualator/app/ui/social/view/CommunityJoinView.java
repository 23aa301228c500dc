/*
 * Receives two list responses: communities the user has joined, as CommunityJoin items, and
 * general communities, as Community items.
 */
package cn.qualator.app.ui.social.view;

import cn.qualator.app.model.bean.Community;
import cn.qualator.app.model.bean.CommunityJoin;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface CommunityJoinView {

    /**
     * 显示已加入的社区列表
     * @param response
     */
    void showJoinedCommunities(BaseResponse<List<CommunityJoin>> response);

    void showCommunities(BaseResponse<List<Community>> response);
}
