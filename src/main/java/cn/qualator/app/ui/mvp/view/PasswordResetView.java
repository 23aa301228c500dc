/*
 * Single callback reporting the password reset result as a raw response.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.response.BaseResponse;

/**
 * 重置密码结果
 */
public interface PasswordResetView {
    void onResetResult(BaseResponse response);
}
