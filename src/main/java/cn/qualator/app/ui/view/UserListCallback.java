/*
 * Receives a list of users wrapped in a BaseResponse.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface UserListCallback {
    void onUserList(BaseResponse<List<UserBean>> response);
}
