/*
 * Callbacks for follower and following lists, both of UserBean entries, and an untyped follow
 * action result.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface FollowView {

    void showFollowers(BaseResponse<List<UserBean>> data);

    void showFollowing(BaseResponse<List<UserBean>> data);

    void showFollowResult(BaseResponse data);

}
