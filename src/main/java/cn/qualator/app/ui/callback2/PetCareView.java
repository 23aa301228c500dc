/*
 * Callbacks through which pet care requests report results to the UI: string lists, vaccine lists
 * and pages, user info, commit, upload, category and delete results, each wrapped in a
 * BaseResponse. onError takes no argument, so no failure detail reaches the view.
 */
package cn.qualator.app.ui.callback2;

import cn.qualator.app.model.bean.CategoryTypeInfo;
import cn.qualator.app.model.bean.UploadPath;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.bean.VaccineList;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface PetCareView {
    //  获取文字列表UI回调
    void onStringList(BaseResponse<List<String>> response, int flag);

    //  疫苗列表信息
    void onVaccineList(BaseResponse<List<VaccineList>> response);

    //  获取用户信息回调方法
    void onUserInfo(BaseResponse<List<UserBean>> response);

    void onCommitResult(BaseResponse response);

    //  上传回调
    void onUploadPaths(BaseResponse<List<UploadPath>> response, int type);

    //  获取宠物分类信息
    void onCategoryTypes(BaseResponse<List<CategoryTypeInfo>> response);

    void onDeleteResult(BaseResponse response);

    void onError();

    void onVaccineListPage(BaseResponse<List<VaccineList>> response, int type);
}
