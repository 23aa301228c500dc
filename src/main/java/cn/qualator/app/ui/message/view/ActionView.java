/*
 * Callback contract through which a single action reports its raw server response.
 */
package cn.qualator.app.ui.message.view;

import cn.qualator.app.model.response.BaseResponse;

public interface ActionView {

    void onSuccess(BaseResponse baseResponse);
}
