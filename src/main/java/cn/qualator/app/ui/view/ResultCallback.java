/*
 * Receives a single untyped BaseResponse when an operation finishes.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.response.BaseResponse;

public interface ResultCallback {

    void onResult(BaseResponse response);
}
