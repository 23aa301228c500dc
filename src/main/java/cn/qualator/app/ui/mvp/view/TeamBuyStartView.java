/*
 * Callbacks for a group buy page: team details, recent joiners, inviter info, the share link and
 * pet details arrive as typed lists, while starting or joining reports a raw result.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.LinkTarget;
import cn.qualator.app.model.bean.PetDetailsNew;
import cn.qualator.app.model.bean.TeamBuyDetails;
import cn.qualator.app.model.bean.TeamBuyUser;
import cn.qualator.app.model.bean.UserBasicInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 拼团详情：团的状态、开团/参团结果、最近参团的人、邀请人信息、分享短链、下单前的宠物详情
 */
public interface TeamBuyStartView {

    void onTeamBuyDetailsLoaded(BaseResponse<List<TeamBuyDetails>> response);

    /**
     * The start or join outcome carries no typed data; the team state comes only through the
     * details callback.
     */
    void onRefreshResult(BaseResponse response);

    void onInviteUsersLoaded(BaseResponse<List<TeamBuyUser>> response);

    void onUserInfoLoaded(BaseResponse<List<UserBasicInfo>> response);

    void onShortLinkLoaded(BaseResponse<List<LinkTarget>> response);

    void onPetDetailsLoaded(BaseResponse<List<PetDetailsNew>> response);
}
