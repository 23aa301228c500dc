/*
 * Single callback reporting the nickname save result as a raw response.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.response.BaseResponse;

/**
 * 保存昵称的保存结果
 */
public interface SettingNicknameView {

    void onSaveResult(BaseResponse response);
}
