/*
 * Minimal view with a single success callback that takes the untyped BaseResponse.
 */
package cn.qualator.app.ui.social.view;

import cn.qualator.app.model.response.BaseResponse;

public interface SimpleResponseView {
    /**
     * 成功处理
     *
     * @param response 响应数据
     */
    void onSuccess(BaseResponse response);
}
