package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.response.BaseResponse;

/**
 * 加入会员：领取会员卡
 */
public interface CardReceiveView {

    void onReceiveResult(BaseResponse response);
}
