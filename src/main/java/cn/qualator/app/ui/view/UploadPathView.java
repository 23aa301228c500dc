/*
 * Callbacks for a list of UploadPath entries and an untyped upload result.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.UploadPath;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface UploadPathView {

    void showUploadPaths(BaseResponse<List<UploadPath>> data);

    void showUploadResult(BaseResponse data);

}
