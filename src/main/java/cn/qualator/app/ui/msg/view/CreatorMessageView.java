/*
 * Callbacks through which CreatorMessagePresenter delivers message lists, read-state results and
 * list-load failures.
 */
package cn.qualator.app.ui.msg.view;

import cn.qualator.app.model.bean.MessageInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 创作者助手消息
 */
public interface CreatorMessageView {

    void onMessagesLoaded(BaseResponse<List<MessageInfo>> response);

    void onReadStateUpdated(BaseResponse response);

    void onError();
}
