/*
 * Callbacks for upload paths, an untyped upload result and a list of UserBean entries, each
 * wrapped in BaseResponse.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.UploadPath;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface UploadUserView {

    void showUploadPaths(BaseResponse<List<UploadPath>> data);

    void showUploadResult(BaseResponse data);

    void showUsers(BaseResponse<List<UserBean>> data);

}
