/*
 * Callback contract with the same four callbacks as MessageDetailView: message list, detail
 * loaded, success, and an error with no arguments.
 */
package cn.qualator.app.ui.message.view;

import cn.qualator.app.model.bean.Message;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface MessageStatusView {

    void onSuccess(BaseResponse baseResponse);

    void onError();

    void showMessages(BaseResponse<List<Message>> baseResponse);

    void onDetailLoaded(BaseResponse baseResponse);
}
