/*
 * Two untyped BaseResponse callbacks: a general result and an action result.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.response.BaseResponse;

public interface ResultActionView {

    void showResult(BaseResponse data);

    void showActionResult(BaseResponse data);

}
