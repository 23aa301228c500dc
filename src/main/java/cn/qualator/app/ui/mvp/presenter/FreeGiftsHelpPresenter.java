/*
 * Serves the screen where a user helps a friend earn a free gift: it fetches the inviting users'
 * basic info and submits help for a gift. Each raw response goes to FreeGiftsHelpView. The user
 * lookup is the same as in ExpandCouponHelpPresenter.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.UserBasicInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.FreeGiftsHelpView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 帮好友助力领好礼：邀请人信息、助力
 */
public class FreeGiftsHelpPresenter extends BasePresenter<FreeGiftsHelpView> {

    public FreeGiftsHelpPresenter(FreeGiftsHelpView view) {
        super(view);
    }

    public void getUserBasicInfo(List<String> userIds) {
        // The ids are comma-joined before the request, so ids 7 and 8 become 7,8; userIds must not
        // be null.
        subscribe(model.getChatUserInfos(android.text.TextUtils.join(",", userIds)), new ApiObserver<List<UserBasicInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<UserBasicInfo>> response) {
                view.onUserInfoLoaded(response);
            }
        });
    }

    /**
     * 为邀请人的好礼助力
     */
    public void help(String giftId, String inviteUserId) {
        Map<String, Object> map = new HashMap<>();
        map.put("giftId", giftId);
        // The body holds only giftId and inviteUserId, both the strings passed in.
        map.put("inviteUserId", inviteUserId);
        subscribe(model.helpFreeGift(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onHelpResult(response);
            }
        });
    }
}
