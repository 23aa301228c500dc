/*
 * Callbacks a view implements to receive save results, generic results, user info and uploaded
 * paths, each wrapped in a BaseResponse.
 */
package cn.qualator.app.ui.callback2;

import cn.qualator.app.model.bean.UploadPath;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface UploadView {

    void onSaveResult(BaseResponse response);
    void onResult(BaseResponse response);
    void onUserInfo(BaseResponse<List<UserBean>> response);
    void onUploadPaths(BaseResponse<List<UploadPath>> response, int i);
}
