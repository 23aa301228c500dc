/*
 * Callbacks receiving upload paths as a wrapped list, and the bare response of a report.
 */
package cn.qualator.app.ui.callback;

import cn.qualator.app.model.bean.UploadPath;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface UploadView {
    void onUploadPathResponse(BaseResponse<List<UploadPath>> listBaseResponse);

    void onReportResult(BaseResponse baseResponse);
}
