/*
 * Loads a category's creator-assistant messages and marks them read for a CreatorMessageView. It
 * follows BuyerNoticePresenter's message-list and read logic but has no order-details request. A
 * failed list load also calls view.onError, and read results are forwarded only for a single
 * notice id.
 */
package cn.qualator.app.ui.msg.presenter;

import app.util.JsonBodies;

import app.net.api.ApiObserver;
import cn.qualator.app.model.bean.MessageInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.msg.view.CreatorMessageView;

import java.util.HashMap;
import java.util.List;

/**
 * 创作者助手消息P
 */
public class CreatorMessagePresenter extends BasePresenter<CreatorMessageView> {

    public CreatorMessagePresenter(CreatorMessageView view) {
        super(view);
    }

    /**
     * 分类下的消息列表
     */
    public void getMessageList(int categoryId, int pageNum, int pageSize) {
        subscribe(model.getCategoryMessages(categoryId, pageNum, pageSize), new ApiObserver<List<MessageInfo>>(context, false) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onMessagesLoaded(result);
            }

            @Override
            public void onError(Throwable e) {
                // Base handling runs first, then the view is told the page failed.
                super.onError(e);
                view.onError();
            }
        });
    }

    /**
     * 标为已读：单条消息或整类
     */
    public void readMessage(Integer messageNotificationId, List<Integer> categoryIds) {
        HashMap<String, Object> map = new HashMap<>();
        // For a whole-category read, messageNotificationId is null and still goes into the map
        // under its key.
        map.put("message_notification_id", messageNotificationId);
        map.put("category_ids", categoryIds);
        subscribe(model.readNotifications(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context, false) {
            @Override
            protected void handleResult(BaseResponse result) {
                // the screen redraws the tapped notice; a category is read as the screen is left
                if (messageNotificationId != null) {
                    view.onReadStateUpdated(result);
                }
            }
        });
    }
}
