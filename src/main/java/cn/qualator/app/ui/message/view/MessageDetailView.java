/*
 * Callback contract for a message detail screen, adding a detail-loaded response to the list,
 * success and error callbacks.
 */
package cn.qualator.app.ui.message.view;

import cn.qualator.app.model.bean.Message;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface MessageDetailView{

    void showMessages(BaseResponse<List<Message>> baseResponse);

    void onError();

    void onDetailLoaded(BaseResponse baseResponse);

    void onSuccess(BaseResponse baseResponse);

}
