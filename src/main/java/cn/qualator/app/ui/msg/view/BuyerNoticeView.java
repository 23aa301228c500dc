/*
 * Callbacks BuyerNoticePresenter uses to deliver message lists, service order details, read-state
 * results and list-load failures to the buyer notice screen.
 */
package cn.qualator.app.ui.msg.view;

import cn.qualator.app.model.bean.MessageInfo;
import cn.qualator.app.model.bean.ServerOrderDetails;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 买手通知
 */
public interface BuyerNoticeView {

    void onMessagesLoaded(BaseResponse<List<MessageInfo>> response);

    void onOrderDetailsLoaded(BaseResponse<List<ServerOrderDetails>> response);

    void onReadStateUpdated(BaseResponse response);

    void onError();
}
