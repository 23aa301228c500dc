/*
 * Backs the group-buy detail screen with six independent requests, each passing its whole response
 * to one view callback. Team details and joining share a five-part key: activity id, rule id,
 * product type, sku id and team id. Invite users, user info, a share short link and pet details
 * are fetched on their own. No call order is enforced, and no error callback reaches the view.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.LinkTarget;
import cn.qualator.app.model.bean.PetDetailsNew;
import cn.qualator.app.model.bean.TeamBuyDetails;
import cn.qualator.app.model.bean.TeamBuyUser;
import cn.qualator.app.model.bean.UserBasicInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.TeamBuyStartView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拼团详情：团的状态（teamWorkInfoId 为空时是我在此活动的团）、开团（teamWorkInfoId 为空）或参团、最近参团的人、邀请人信息、分享短链、下单前的宠物详情
 */
public class TeamBuyStartPresenter extends BasePresenter<TeamBuyStartView> {

    public TeamBuyStartPresenter(TeamBuyStartView view) {
        super(view);
    }

    public void loadTeamBuyDetails(int activityId, int activityRuleId, int productType, int skuId, String teamWorkInfoId) {
        subscribe(model.getTeamBuyDetails(activityId, activityRuleId, productType, skuId, teamWorkInfoId), new ApiObserver<List<TeamBuyDetails>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<TeamBuyDetails>> response) {
                view.onTeamBuyDetailsLoaded(response);
            }
        });
    }

    /**
     * Sends the same five values as loadTeamBuyDetails, but in a JSON body rather than as call
     * arguments; the reply reaches the view through onRefreshResult.
     */
    public void joinTeam(int activityId, int activityRuleId, int productType, int skuId, String teamWorkInfoId) {
        Map<String, Object> map = new HashMap<>();
        map.put("activityId", activityId);
        map.put("activityRuleId", activityRuleId);
        map.put("productType", productType);
        map.put("skuId", skuId);
        // The team id is put in the body even when it is empty or null; no branch here separates
        // opening a team from joining one.
        map.put("teamWorkInfoId", teamWorkInfoId);
        subscribe(model.joinTeamBuy(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onRefreshResult(response);
            }
        });
    }

    /**
     * Takes the team key without teamWorkInfoId, so the request is scoped to the activity and sku,
     * not to one team.
     */
    public void loadInviteUsers(int activityId, int activityRuleId, int productType, int skuId) {
        subscribe(model.getTeamBuyUsers(activityId, activityRuleId, productType, skuId), new ApiObserver<List<TeamBuyUser>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<TeamBuyUser>> response) {
                view.onInviteUsersLoaded(response);
            }
        });
    }

    public void loadUserInfo(List<String> userIds) {
        // The ids are joined with commas into one string, so one request covers every user:
        // ["12","34"] becomes "12,34". An empty list gives an empty string.
        subscribe(model.getChatUserInfos(android.text.TextUtils.join(",", userIds)), new ApiObserver<List<UserBasicInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<UserBasicInfo>> response) {
                view.onUserInfoLoaded(response);
            }
        });
    }

    /**
     * expireTime is a plain string, so its format is whatever the caller builds.
     */
    public void createShortLink(String link, String content, String expireTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("link", link);
        map.put("content", content);
        map.put("expireTime", expireTime);
        subscribe(model.createShortLink(JsonBodies.fromMap(map)), new ApiObserver<List<LinkTarget>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<LinkTarget>> response) {
                view.onShortLinkLoaded(response);
            }
        });
    }

    /**
     * activityId and ruleId are strings here, unlike the int ids elsewhere in this class, and they
     * go straight to the pet details request.
     */
    public void loadPetDetails(int spuId, String activityId, String ruleId) {
        subscribe(model.getPetSpuDetails(spuId, activityId, ruleId), new ApiObserver<List<PetDetailsNew>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<PetDetailsNew>> response) {
                view.onPetDetailsLoaded(response);
            }
        });
    }
}
