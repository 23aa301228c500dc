/*
 * Callback contract for a screen that shows both message lists and logistics entries, plus a
 * generic success response and an error signal that carries no cause.
 */
package cn.qualator.app.ui.message.view;

import cn.qualator.app.model.bean.LookLogistics;
import cn.qualator.app.model.bean.Message;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface LogisticsMessageView {

    void onError();

    void showMessages(BaseResponse<List<Message>> baseResponse);

    void onSuccess(BaseResponse baseResponse);

    void showLogistics(BaseResponse<List<LookLogistics>> baseResponse);
}
