/*
 * Callbacks for a StoreInfo list, an untyped store result and upload paths; the upload paths
 * arrive together with a pageNo.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.StoreInfo;
import cn.qualator.app.model.bean.UploadPath;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface StoreUploadView {

    void showStoreList(BaseResponse<List<StoreInfo>> data);

    void showStoreResult(BaseResponse data);

    void showUploadPaths(BaseResponse<List<UploadPath>> data, int pageNo);

}
