/*
 * Single callback reporting the birthday save result as a raw response.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.response.BaseResponse;

/**
 * 保存生日及展示方式的保存结果
 */
public interface SettingBirthdayView {

    void onSaveResult(BaseResponse response);
}
