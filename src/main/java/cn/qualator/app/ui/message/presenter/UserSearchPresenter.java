/*
 * Serves a UserMessageView with three requests on the inherited model: the message-center list, a
 * user search by keyword, and articles by column and category. Each method hands the model call
 * and an ApiObserver to the inherited subscribe, and the observer passes the BaseResponse to the
 * matching view method.
 */
package cn.qualator.app.ui.message.presenter;

import app.util.JsonBodies;

import app.net.api.ApiObserver;
import cn.qualator.app.model.bean.MessageList;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.message.view.UserMessageView;

import java.util.HashMap;
import java.util.List;

/**
 * 搜索用户
 */
public class UserSearchPresenter extends BasePresenter<UserMessageView> {

    public UserSearchPresenter(UserMessageView view) {
        super(view);
    }

    /**
     * 加载消息列表
     */
    public void loadMessageList() {
        // This observer and the search observer are built with false as the second argument, while
        // the column query uses the one-argument constructor.
        subscribe(model.getMessageCenter(), new ApiObserver<List<MessageList>>(context, false) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.showMessageLists(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    /**
     * 搜索用户
     *
     * @param text 关键字
     */
    public void searchUsers(String text) {
        // The keyword is passed unchanged with the fixed values 1 and 100 on every call; there is
        // no onError override, so a failed search reaches the view through no callback.
        subscribe(model.searchUsers(text, 1, 100), new ApiObserver<List<UserBean>>(context, false) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.showUsers(result);
            }
        });
    }

    /**
     * 按栏目和分类查询文章
     *
     * @param column   栏目ID
     * @param category 分类
     */
    public void loadColumnArticles(int column, int category) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("column", column);
        map.put("category", category);
        subscribe(model.queryColumnArticles(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                // Column-article results go to onColumnArticlesLoaded, kept apart from the other
                // callbacks of this view.
                view.onColumnArticlesLoaded(result);
            }
        });
    }
}
