/*
 * Drives a MessageDetailView through three requests on the inherited model: following or
 * unfollowing a user, loading a page of messages, and querying articles by column and category.
 * Each method pairs a model call with an ApiObserver in the inherited subscribe, and the observer
 * forwards the BaseResponse to a single view callback.
 */
package cn.qualator.app.ui.message.presenter;

import app.util.JsonBodies;

import app.net.api.ApiObserver;
import cn.qualator.app.model.bean.Message;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.message.view.MessageDetailView;

import java.util.HashMap;
import java.util.List;

/**
 * 关注P
 */
public class FollowPresenter extends BasePresenter<MessageDetailView> {

    public FollowPresenter(MessageDetailView view) {
        super(view);
    }

    /**
     * 关注用户
     *
     * @param id     被关注的用户
     * @param follow true 关注  false 取消关注
     */
    public void setFollow(int id, boolean follow) {
        // Only the follow flag goes into the body; the user ID is passed to bindRelevance as its
        // own argument, and a false flag is sent the same way as true.
        HashMap<String, Object> map = new HashMap<>();
        map.put("follow", follow);
        subscribe(model.bindRelevance(JsonBodies.fromMap(map), id), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onDetailLoaded(result);
            }
        });
    }

    /**
     * 列表查询
     */
    public void loadMessages(int type, int page, int pageSize, int id) {
        subscribe(model.getMessages(type, page, pageSize, id), new ApiObserver<List<Message>>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.showMessages(result);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs before view.onError, so the base observer's handling happens
                // before the view reacts.
                super.onError(e);
                view.onError();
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
                view.onSuccess(result);
            }
        });
    }
}
