/*
 * A single callback that receives any untyped response.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.response.BaseResponse;

public interface ResultView {
    void onResult(BaseResponse response);
}
