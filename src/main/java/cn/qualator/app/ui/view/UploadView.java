/*
 * Callbacks for upload start, progress and completion as untyped BaseResponse replies, plus a list
 * of UploadPath entries.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.UploadPath;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface UploadView {

    void showUploadStart(BaseResponse data);

    void showUploadProgress(BaseResponse data);

    void showUploadDone(BaseResponse data);

    void showUploadPaths(BaseResponse<List<UploadPath>> data);

}
