/*
 * Single callback that receives a list of UserBean entries wrapped in BaseResponse.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface UserPageView {

    void showUserPage(BaseResponse<List<UserBean>> data);

}
