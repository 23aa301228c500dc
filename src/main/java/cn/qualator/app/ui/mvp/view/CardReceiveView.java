/*
 * One callback receives the plain response of a card claim request.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.response.BaseResponse;

/**
 * 会员卡领取
 */
public interface CardReceiveView {

    void onReceiveResult(BaseResponse result);
}
