/*
 * Single callback that receives an untyped BaseResponse result with no list type.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.response.BaseResponse;

public interface ResultPageView {

    void showResult(BaseResponse data);

}
