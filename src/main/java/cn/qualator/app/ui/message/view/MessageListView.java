/*
 * Callback contract with a single method, which receives a response carrying a list of messages.
 */
package cn.qualator.app.ui.message.view;

import cn.qualator.app.model.bean.Message;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface MessageListView {
    void showMessageList(BaseResponse<List<Message>> baseResponse);
}
