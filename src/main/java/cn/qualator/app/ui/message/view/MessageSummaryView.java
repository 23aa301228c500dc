/*
 * Callback contract with the same three methods as MessageBasicView: success response, message
 * list, and an error with no arguments.
 */
package cn.qualator.app.ui.message.view;

import cn.qualator.app.model.bean.Message;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface MessageSummaryView{

    void onSuccess(BaseResponse baseResponse);

    void showMessages(BaseResponse<List<Message>> baseResponse);

    void onError();
}
