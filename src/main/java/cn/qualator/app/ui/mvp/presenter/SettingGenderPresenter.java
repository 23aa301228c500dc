/*
 * Saves gender and whether it is shown, using the shared user-edit request. The two values travel
 * as the body keys sex and sexShowed, and the reply goes to the view's onSaveResult.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.SettingGenderView;

import java.util.HashMap;
import java.util.Map;

/**
 * 保存性别及是否展示（资料编辑接口）
 */
public class SettingGenderPresenter extends BasePresenter<SettingGenderView> {

    public SettingGenderPresenter(SettingGenderView view) {
        super(view);
    }

    /**
     * sex is sent as the raw int the caller supplies; no range check is made here.
     */
    public void saveGender(int sex, boolean sexShowed) {
        Map<String, Object> map = new HashMap<>();
        map.put("sex", sex);
        map.put("sexShowed", sexShowed);
        subscribe(model.editUser(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onSaveResult(response);
            }
        });
    }
}
