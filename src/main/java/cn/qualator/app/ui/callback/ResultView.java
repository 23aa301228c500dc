/*
 * Single callback receiving the untyped response of a finished action.
 */
package cn.qualator.app.ui.callback;

import cn.qualator.app.model.response.BaseResponse;

public interface ResultView {
    void onResult(BaseResponse baseResponse);
}
