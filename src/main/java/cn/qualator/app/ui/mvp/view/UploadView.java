/*
 * Callbacks for uploads: one receives upload path data, the other the final upload response.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.UploadPath;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface UploadView {
    void onUploadPaths(BaseResponse<List<UploadPath>> response);

    void onUploadDone(BaseResponse response);
}
