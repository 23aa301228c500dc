/*
 * Callback contract for a message screen: a message list arrives, read, mark and delete actions
 * each report their own raw response, and onError takes no argument.
 */
package cn.qualator.app.ui.message.view;

import cn.qualator.app.model.bean.Message;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface MessageActionView {

    void showMessages(BaseResponse<List<Message>> baseResponse);

    void onRead(BaseResponse baseResponse);

    void onMarked(BaseResponse baseResponse);

    void onDeleted(BaseResponse baseResponse);

    void onError();

    void onSuccess(BaseResponse baseResponse);
}
