/*
 * Loads the inbox for one message type and passes the BaseResponse to a MessageListView's
 * showMessageList.
 */
package cn.qualator.app.ui.message.presenter;

import app.net.api.ApiObserver;
import cn.qualator.app.model.bean.Message;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.message.view.MessageListView;

import java.util.List;

/**
 * 收件箱
 */
public class InboxPresenter extends BasePresenter<MessageListView> {

    public InboxPresenter(MessageListView view) {
        super(view);
    }

    /**
     * 加载收件箱
     */
    public void loadInbox(int type) {
        // No onError override is given, so on failure the view gets no callback from this
        // presenter, only the ApiObserver's own handling.
        subscribe(model.getMessage(type), new ApiObserver<List<Message>>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.showMessageList(result);
            }
        });
    }

}
