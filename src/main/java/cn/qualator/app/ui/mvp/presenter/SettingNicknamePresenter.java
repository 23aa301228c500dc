/*
 * Saves the nickname through the shared user-edit request. The body holds only the nickname key,
 * and the server reply is passed to the view's onSaveResult.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.SettingNicknameView;

import java.util.HashMap;
import java.util.Map;

/**
 * 保存昵称（资料编辑接口）
 */
public class SettingNicknamePresenter extends BasePresenter<SettingNicknameView> {

    public SettingNicknamePresenter(SettingNicknameView view) {
        super(view);
    }

    /**
     * No length or empty check is done here; the string is sent exactly as the caller gives it.
     */
    public void saveNickname(String nickname) {
        Map<String, Object> map = new HashMap<>();
        map.put("nickname", nickname);
        subscribe(model.editUser(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onSaveResult(response);
            }
        });
    }
}
