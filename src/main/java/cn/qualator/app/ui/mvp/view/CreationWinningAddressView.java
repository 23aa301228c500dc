/*
 * Single callback reporting the shipping-address submission result as a raw BaseResponse.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.response.BaseResponse;

/**
 * 中奖收货地址
 */
public interface CreationWinningAddressView {

    void onSubmitResult(BaseResponse response);
}
