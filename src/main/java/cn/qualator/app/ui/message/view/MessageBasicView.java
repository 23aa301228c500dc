/*
 * Smallest message callback contract: a message list, a generic success response, and an error
 * signal with no arguments.
 */
package cn.qualator.app.ui.message.view;

import cn.qualator.app.model.bean.Message;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface MessageBasicView {
    void onError();

    void onSuccess(BaseResponse baseResponse);

    void showMessages(BaseResponse<List<Message>> baseResponse);
}
