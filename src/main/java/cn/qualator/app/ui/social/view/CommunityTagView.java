/*
 * Combines tag, community and joined-community lists with a no-argument error callback. The two
 * community callbacks have the same names and parameter types as those in CommunityJoinView.
 */
package cn.qualator.app.ui.social.view;

import cn.qualator.app.model.bean.Community;
import cn.qualator.app.model.bean.CommunityJoin;
import cn.qualator.app.model.bean.CommunityTag;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface CommunityTagView {

    /**
     * 显示社区标签列表
     * @param response
     */
    void showCommunityTags(BaseResponse<List<CommunityTag>> response);

    void showCommunities(BaseResponse<List<Community>> response);

    void showJoinedCommunities(BaseResponse<List<CommunityJoin>> response);

    /**
     * 错误处理
     */
    void onError();

}
