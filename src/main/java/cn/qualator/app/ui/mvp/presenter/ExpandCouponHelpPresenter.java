/*
 * Serves the screen where a user helps a friend expand a coupon: it looks up the inviting users'
 * basic info and submits the help request. Each raw response goes to ExpandCouponHelpView, and the
 * two calls do not depend on each other.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.UserBasicInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.ExpandCouponHelpView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 帮好友助力膨胀券：邀请人信息、助力
 */
public class ExpandCouponHelpPresenter extends BasePresenter<ExpandCouponHelpView> {

    public ExpandCouponHelpPresenter(ExpandCouponHelpView view) {
        super(view);
    }

    public void getUserBasicInfo(List<String> userIds) {
        // The ids are joined with commas before the request, so ids 12 and 34 are sent as 12,34.
        // userIds must not be null, since the join iterates over it.
        subscribe(model.getChatUserInfos(android.text.TextUtils.join(",", userIds)), new ApiObserver<List<UserBasicInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<UserBasicInfo>> response) {
                view.onUserInfoLoaded(response);
            }
        });
    }

    /**
     * 为邀请人的膨胀券助力
     */
    public void helpExpand(String activityId, String ruleId, String groupId, String inviteUserId) {
        Map<String, Object> map = new HashMap<>();
        map.put("activityId", activityId);
        map.put("ruleId", ruleId);
        map.put("groupId", groupId);
        map.put("inviteUserId", inviteUserId);
        // All four ids are put into the body as the strings passed in, with no check on them here.
        subscribe(model.helpExpandCoupon(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onHelpSuccess(response);
            }
        });
    }
}
