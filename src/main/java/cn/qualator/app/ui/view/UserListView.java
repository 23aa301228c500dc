/*
 * Callbacks for users, pet files, plain strings and logistics records, each as a typed
 * BaseResponse list. showUsers and showUsersPage take the same UserBean list type, so only the
 * method called separates them.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.LogisticsRecord;
import cn.qualator.app.model.bean.PetFile;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface UserListView {

    void showUsers(BaseResponse<List<UserBean>> data);

    void showPetFiles(BaseResponse<List<PetFile>> data);

    void showStrings(BaseResponse<List<String>> data);

    void showLogisticsRecords(BaseResponse<List<LogisticsRecord>> data);

    void showUsersPage(BaseResponse<List<UserBean>> data);

}
