/*
 * Single callback reporting the gender save result as a raw response.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.response.BaseResponse;

/**
 * 保存性别及是否展示的保存结果
 */
public interface SettingGenderView {

    void onSaveResult(BaseResponse response);
}
