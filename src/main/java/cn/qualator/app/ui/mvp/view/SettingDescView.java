/*
 * Single callback reporting the description save result as a raw response.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.response.BaseResponse;

/**
 * 保存简介的保存结果
 */
public interface SettingDescView {

    void onSaveResult(BaseResponse response);
}
