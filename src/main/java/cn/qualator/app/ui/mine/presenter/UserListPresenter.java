/*
 * Loads the current user's info and passes the raw response to the view's showUser callback.
 * Failures stay with ApiObserver and are not forwarded.
 */
package cn.qualator.app.ui.mine.presenter;

import app.net.api.ApiObserver;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.UserView;

import java.util.List;

public class UserListPresenter extends BasePresenter<UserView> {

    public UserListPresenter(UserView userView) {
        super(userView);
    }


    public void loadUsers(){
        // Same request as MinePresenter.loadUsers, but the reply goes to UserView.showUser.
        subscribe(model.getCurrentUserInfo(),new ApiObserver<List<UserBean>>(context) {
            @Override
            protected void handleResult(BaseResponse baseResponse) {
                view.showUser(baseResponse);
            }
        });
    }
}
