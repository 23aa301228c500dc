/*
 * Drives the identity-tag screen. loadIdentityTags fetches all available tags, saveIdentityTags
 * writes the chosen tag ids together with the visibility flag, and setTagShowed writes the flag
 * alone. Both writes use the same user-edit request; they differ only in body keys, observer flag
 * and view callback.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.IdentityTag;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.SettingIdentityView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 身份标签：全部标签、保存所选标签、是否展示标签
 */
public class SettingIdentityPresenter extends BasePresenter<SettingIdentityView> {

    public SettingIdentityPresenter(SettingIdentityView view) {
        super(view);
    }

    public void loadIdentityTags() {
        subscribe(model.getIdentityTags(), new ApiObserver<List<IdentityTag>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<IdentityTag>> response) {
                view.onIdentityTagsResult(response);
            }
        });
    }

    /**
     * The id list is sent as it is under the key tags, next to tagShowed, so one save covers both
     * values.
     */
    public void saveIdentityTags(List<String> tagIds, boolean tagShowed) {
        Map<String, Object> map = new HashMap<>();
        map.put("tags", tagIds);
        map.put("tagShowed", tagShowed);
        subscribe(model.editUser(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onSaveResult(response);
            }
        });
    }

    public void setTagShowed(boolean tagShowed) {
        Map<String, Object> map = new HashMap<>();
        map.put("tagShowed", tagShowed);
        // This observer is built without the true argument that the save uses, and it replies to
        // onTagShowResult, so the view can tell a toggle from a full save.
        subscribe(model.editUser(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onTagShowResult(response);
            }
        });
    }
}
