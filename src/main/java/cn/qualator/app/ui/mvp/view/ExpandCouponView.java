/*
 * Callbacks for the expand coupon page: activity and progress info, the tier selection result as a
 * raw response, and the share short link target.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.ExpandCouponInfo;
import cn.qualator.app.model.bean.LinkTarget;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 膨胀券：活动与我的膨胀进度、选择膨胀档位、生成分享短链
 */
public interface ExpandCouponView {

    void onExpandInfoLoaded(BaseResponse<List<ExpandCouponInfo>> response);

    void onInviteResult(BaseResponse response);

    void onShortLinkLoaded(BaseResponse<List<LinkTarget>> response);
}
