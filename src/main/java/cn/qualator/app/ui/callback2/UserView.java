/*
 * Two callbacks, used by PersonalVerifiedActivity, for an action result and the user list loaded
 * afterwards.
 */
package cn.qualator.app.ui.callback2;

import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface UserView {

    void onResult(BaseResponse response);

    void onUserInfo(BaseResponse<List<UserBean>> response);
}
