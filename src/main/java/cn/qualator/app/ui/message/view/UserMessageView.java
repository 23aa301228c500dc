/*
 * Callback contract for a screen that receives grouped message lists and user lists, an untyped
 * response for column articles, and an error signal with no cause.
 */
package cn.qualator.app.ui.message.view;

import cn.qualator.app.model.bean.MessageList;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface UserMessageView {

    void onError();

    void showMessageLists(BaseResponse<List<MessageList>> baseResponse);

    void onColumnArticlesLoaded(BaseResponse baseResponse);

    void showUsers(BaseResponse<List<UserBean>> baseResponse);
}
