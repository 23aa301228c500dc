/*
 * Callbacks for identity tags: the tag list, the raw save result, and the raw result of changing
 * tag visibility.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.IdentityTag;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 身份标签页的回调
 */
public interface SettingIdentityView {

    void onSaveResult(BaseResponse response);

    void onIdentityTagsResult(BaseResponse<List<IdentityTag>> response);

    void onTagShowResult(BaseResponse response);
}
