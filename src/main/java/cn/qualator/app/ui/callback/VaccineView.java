/*
 * Callbacks for vaccine records: lists load through two methods, one tagged with a flag; record
 * actions report a bare response, and uploaded paths carry their source.
 */
package cn.qualator.app.ui.callback;

import cn.qualator.app.model.bean.UploadPath;
import cn.qualator.app.model.bean.VaccineList;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface VaccineView {
    void onVaccinesLoaded(BaseResponse<List<VaccineList>> listBaseResponse);

    void onRecordDone(BaseResponse baseResponse);

    void onPathsUploaded(BaseResponse<List<UploadPath>> listBaseResponse, int source);

    void onError();

    void onVaccinePageLoaded(BaseResponse<List<VaccineList>> listBaseResponse, int flag);
}
