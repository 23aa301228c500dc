/*
 * Callbacks for a list of UserBean entries and an untyped user action result.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface UserResultView {

    void showUserList(BaseResponse<List<UserBean>> data);

    void showUserResult(BaseResponse data);

}
