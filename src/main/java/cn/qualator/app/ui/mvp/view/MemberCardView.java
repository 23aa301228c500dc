/*
 * Callbacks for the member card list, with onError reporting a failed load.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.MemberCard;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 我的会员卡列表
 */
public interface MemberCardView {

    void onMemberCardsLoaded(BaseResponse<List<MemberCard>> response);

    void onError();
}
