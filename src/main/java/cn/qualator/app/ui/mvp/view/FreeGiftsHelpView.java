/*
 * Callbacks for helping a friend claim a gift: the inviter's basic info, and the help result as a
 * raw response.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.UserBasicInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 帮好友助力领好礼：邀请人信息、助力
 */
public interface FreeGiftsHelpView {

    void onUserInfoLoaded(BaseResponse<List<UserBasicInfo>> response);

    void onHelpResult(BaseResponse response);
}
