/*
 * Saves the birthday and its three visibility switches in one profile-edit request. The four
 * values go into a map, the map becomes a JSON body, and the server reply reaches the view through
 * onSaveResult.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.SettingBirthdayView;

import java.util.HashMap;
import java.util.Map;

/**
 * 保存生日及展示方式（资料编辑接口）
 */
public class SettingBirthdayPresenter extends BasePresenter<SettingBirthdayView> {

    public SettingBirthdayPresenter(SettingBirthdayView view) {
        super(view);
    }

    /**
     * All four keys are put in the body on every call, even when only one switch changed.
     */
    public void saveBirthday(String birthday, boolean birthdayShowed, boolean ageShowed, boolean starShowed) {
        Map<String, Object> map = new HashMap<>();
        map.put("birthday", birthday);
        map.put("birthdayShowed", birthdayShowed);
        // 展示年龄或星座（二选一）
        map.put("ageShowed", ageShowed);
        map.put("starShowed", starShowed);
        subscribe(model.editUser(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onSaveResult(response);
            }
        });
    }
}
