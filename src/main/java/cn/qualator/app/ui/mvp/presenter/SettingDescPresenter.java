/*
 * Saves the profile intro through the shared user-edit request. The body holds only the key intro,
 * and the server reply is passed to the view's onSaveResult.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.SettingDescView;

import java.util.HashMap;
import java.util.Map;

/**
 * 保存简介（资料编辑接口）
 */
public class SettingDescPresenter extends BasePresenter<SettingDescView> {

    public SettingDescPresenter(SettingDescView view) {
        super(view);
    }

    /**
     * The text is not checked for empty or null before it is sent.
     */
    public void saveDesc(String intro) {
        Map<String, Object> map = new HashMap<>();
        map.put("intro", intro);
        subscribe(model.editUser(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onSaveResult(response);
            }
        });
    }
}
