/*
 * Drives the expand-coupon page: load the activity and the user's expansion progress for an
 * activity and rule, choose an expansion tier, and turn a share link into a short link. Each
 * request forwards its raw response to its own ExpandCouponView callback. Tier selection reports
 * through onInviteResult.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.ExpandCouponInfo;
import cn.qualator.app.model.bean.LinkTarget;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.ExpandCouponView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 膨胀券：活动与我的膨胀进度、选择膨胀档位、生成分享短链
 */
public class ExpandCouponPresenter extends BasePresenter<ExpandCouponView> {

    public ExpandCouponPresenter(ExpandCouponView view) {
        super(view);
    }

    public void loadExpandInfo(String activityId, String ruleId) {
        // activityId and ruleId pass to the model unchanged, and failures get only the base
        // handling.
        subscribe(model.getExpandCouponInfo(activityId, ruleId), new ApiObserver<List<ExpandCouponInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<ExpandCouponInfo>> response) {
                view.onExpandInfoLoaded(response);
            }
        });
    }

    /**
     * 选择膨胀档位，领取膨胀前的券
     */
    public void selectGroup(String activityId, String ruleId, int groupId) {
        Map<String, Object> map = new HashMap<>();
        map.put("activityId", activityId);
        map.put("ruleId", ruleId);
        // groupId is put as an int here, while ExpandCouponHelpPresenter.helpExpand puts it as a
        // string, so the two bodies hold different value types under the same key.
        map.put("groupId", groupId);
        subscribe(model.selectExpandGroup(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onInviteResult(response);
            }
        });
    }

    /**
     * 分享链接换成短链（expireTime 为 yyyy-MM-dd HH:mm:ss）
     */
    public void createShortLink(String link, String content, String expireTime) {
        // expireTime is passed through without parsing, so the caller must already have formatted
        // it. This body matches FreeGiftsPresenter.createShortLink, and both go to the same
        // model.createShortLink.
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
}
