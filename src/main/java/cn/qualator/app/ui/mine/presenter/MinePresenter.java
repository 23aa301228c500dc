/*
 * Fetches personal-center data (pet files, shipping records, month totals, the current user and
 * user search results) and hands each raw response to its own UserListView callback. None of these
 * requests sends a body. Only loadPetFiles overrides onError, and it only defers to the base
 * class. No method reports failures to the view.
 */
package cn.qualator.app.ui.mine.presenter;

import app.net.api.ApiObserver;
import cn.qualator.app.model.bean.LogisticsRecord;
import cn.qualator.app.model.bean.PetFile;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.UserListView;

import java.util.List;

public class MinePresenter extends BasePresenter<UserListView> {

    public MinePresenter(UserListView userListView) {
        super(userListView);
    }

    //宠物档案
    public void loadPetFiles(int page, int pageSize) {
        // page and pageSize go straight to the model. No paging state is kept here, so the caller
        // tracks which page comes next.
        subscribe(model.getPetFiles(page, pageSize), new ApiObserver<List<PetFile>>(context) {
            @Override
            protected void handleResult(BaseResponse baseResponse) {
                view.showPetFiles(baseResponse);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    //物流记录
    public void loadLogistics(){
        subscribe(model.getShippingRecords(), new ApiObserver<List<LogisticsRecord>>(context) {
            @Override
            protected void handleResult(BaseResponse baseResponse) {
                view.showLogisticsRecords(baseResponse);
            }
        });
    }

    //月收益总额（个人中心金额）
    public void loadCategories(){
        // Whatever the method name says, this requests month totals and delivers them through
        // showStrings, with the observer typed as a list of strings.
        subscribe(model.getMonthTotals(),new ApiObserver<List<String>>(context) {
            @Override
            protected void handleResult(BaseResponse baseResponse) {
                view.showStrings(baseResponse);
            }
        });
    }

    //加载用户
    public void loadUsers(){
        // Current user info goes to showUsersPage. UserListPresenter makes the same request but
        // reports to a different view.
        subscribe(model.getCurrentUserInfo(),new ApiObserver<List<UserBean>>(context) {
            @Override
            protected void handleResult(BaseResponse baseResponse) {
                view.showUsersPage(baseResponse);
            }
        });
    }

    //搜索用户
    public void searchUsers(String keyword){
        // Search is fixed to page 1 with a size of 100, so matches past the hundredth are never
        // fetched. false is passed explicitly as the second ApiObserver argument.
        subscribe(model.searchUsers(keyword,1,100),new ApiObserver<List<UserBean>>(context,false) {
            @Override
            protected void handleResult(BaseResponse baseResponse) {
                view.showUsers(baseResponse);
            }
        });
    }
}
