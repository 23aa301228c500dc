package cn.qualator.app.ui.message.presenter;

import app.util.JsonBodies;

import app.net.api.ApiObserver;
import cn.qualator.app.model.bean.Message;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.message.view.MessageActionView;

import java.util.HashMap;
import java.util.List;

/**
 * 评论 回复P
 */
public class CommentPresenter extends BasePresenter<MessageActionView> {

    public CommentPresenter(MessageActionView view) {
        super(view);
    }

    /**
     * 回复主评论
     *
     * @param id      主评论ID
     * @param toUser  被回复用户
     * @param content 评论内容
     */
    public void replyComment(int id, int toUser, String content) {
        // The body keys are the field names sent; "primary_comment" carries the id parameter.
        HashMap<String, Object> map = new HashMap<>();
        map.put("primary_comment", id);
        map.put("to_user", toUser);
        map.put("content", content);
        subscribe(model.addArticleSubComment(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onDeleted(result);
            }
        });
    }

    /**
     * 更新文章评论状态
     *
     * @param state             状态
     * @param action            操作
     * @param articleComment    文章评论ID
     * @param subArticleComment 子评论ID
     */
    public void updateArticleCommentState(int state, int action, int articleComment, int subArticleComment) {
        // All four keys are always sent; as ints they can't be left out, so both comment ids go
        // with every call.
        HashMap<String, Object> map = new HashMap<>();
        map.put("state", state);
        map.put("action", action);
        map.put("article_comment", articleComment);
        map.put("sub_article_comment", subArticleComment);
        // Article and moments updates share updateCommentState; the two requests differ only in
        // their key names, article_* here and moments_* below.
        subscribe(model.updateState(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onMarked(result);
            }
        });
    }

    /**
     * 更新圈子评论状态
     *
     * @param state             状态
     * @param action            操作
     * @param momentsComment    圈子评论ID
     * @param subMomentsComment 子评论ID
     */
    public void updateMomentsCommentState(int state, int action, int momentsComment, int subMomentsComment) {
        // Same endpoint as updateArticleCommentState; the moments_* key names are all that set
        // this request apart.
        HashMap<String, Object> map = new HashMap<>();
        map.put("state", state);
        map.put("action", action);
        map.put("moments_comment", momentsComment);
        map.put("sub_moments_comment", subMomentsComment);
        subscribe(model.updateState(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onMarked(result);
            }
        });
    }

    /**
     * 列表查询
     */
    public void loadMessages(int type, int page, int pageSize, int id) {
        // Paging values pass through unchecked; on failure the base handling runs before
        // view.onError.
        subscribe(model.getMessages(type, page, pageSize, id), new ApiObserver<List<Message>>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.showMessages(result);
            }

            @Override
            public void onError(Throwable e) {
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
                // Marking a row read says nothing: onRead is the reply-done message, which would
                // also clear the reply being typed.
                view.onSuccess(result);
            }
        });
    }

    /**
     * 回复评论的消息
     *
     * @param id      主评论ID
     * @param toUser  被回复用户
     * @param content 评论内容
     */
    public void replySubComment(int id, int toUser, String content) {
        // Same body keys as replyComment, on the moments endpoint; the result goes to onDeleted,
        // the view's reply-done callback.
        HashMap<String, Object> map = new HashMap<>();
        map.put("primary_comment", id);
        map.put("to_user", toUser);
        map.put("content", content);
        subscribe(model.addMomentsSubComment(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onDeleted(result);
            }
        });
    }
}
