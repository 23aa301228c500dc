/*
 * Single callback that receives an untyped upload result as a BaseResponse.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.response.BaseResponse;

public interface UploadResultView {

    void showUploadResult(BaseResponse data);

}
