/*
 * Turns article and comment actions into model requests and hands each server response to one
 * CommunityView callback. Each public method builds its request and subscribes it with an
 * ApiObserver, whose handleResult forwards the response to the view. Writes send a map turned into
 * a body by JsonBodies.fromMap; reads and deletes pass plain arguments. The class keeps no fields
 * of its own, so the methods need no call order, and model, context and view come from
 * BasePresenter. Of all the methods, only loadArticles also reports failure to the view through
 * onError.
 */
package cn.qualator.app.ui.order.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.Article;
import cn.qualator.app.model.bean.Comment;
import cn.qualator.app.model.bean.CommentSecond;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.callback.CommunityView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleCommentPresenter extends BasePresenter<CommunityView> {
    public ArticleCommentPresenter(CommunityView view) {
        super(view);
    }

    /**
     * The body carries the article id under "article" and the text under "content". Content is not
     * checked here, so empty or null text is put into the map as given.
     */
    public void postArticleComment(int articleId, String content) {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();

        stringObjectHashMap.put("article", articleId);
        stringObjectHashMap.put("content", content);


        // Success goes to onReplyPosted. The onError override only calls super, so the view's
        // onError is never invoked here.
        subscribe(model.addArticleComment( JsonBodies.fromMap(stringObjectHashMap)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onReplyPosted( response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Replies go under primaryComment and are addressed to toUser. Success reaches
     * onCommentPosted, a different callback from the onReplyPosted used for top-level comments.
     */
    public void replyToComment(int primaryComment, int toUser, String content) {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();

        stringObjectHashMap.put("primary_comment", primaryComment);
        stringObjectHashMap.put("to_user", toUser);

        stringObjectHashMap.put("content", content);


        subscribe(model.addArticleSubComment(JsonBodies.fromMap( stringObjectHashMap)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onCommentPosted(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Sends model.deleteArticleComment with the given id and reports success through
     * onCommentDeleted. With no onError override, failures stay inside ApiObserver.
     */
    public void loadArticleDetail(int articleId) {


        subscribe(model.deleteArticleComment(articleId), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onCommentDeleted( response);
            }


        });
    }

    /**
     * Also has no onError override; the view hears only about success, through onSubCommentDeleted.
     */
    public void deleteArticle(int articleId) {


        subscribe(model.deleteArticleSubComment(articleId), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onSubCommentDeleted( response);
            }

        });
    }

    /**
     * Targets one article: all eight target keys are sent, and every one except "article" is 0.
     * For example, updateArticleState(1, 2, 57) sends state=1, action=2, article=57 and 0 for the
     * other seven targets.
     */
    public void updateArticleState(int state, int action, int articleId) {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();

        stringObjectHashMap.put("state", state);
        stringObjectHashMap.put("action", action);
        stringObjectHashMap.put("moments", 0);
        stringObjectHashMap.put("moments_comment", 0);
        stringObjectHashMap.put("sub_moments_comment", 0);
        stringObjectHashMap.put("article", articleId);
        stringObjectHashMap.put("article_comment", 0);
        stringObjectHashMap.put("sub_article_comment", 0);
        stringObjectHashMap.put("pet_product", 0);
        stringObjectHashMap.put("app_user", 0);


        subscribe(model.updateState( JsonBodies.fromMap(stringObjectHashMap)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onPraiseToggled( response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
    /**
     * Sends the same eight target keys, but "article" is 0 and the first- and second-level comment
     * ids fill article_comment and sub_article_comment. The response also goes to onPraiseToggled,
     * so the callback alone cannot tell a comment toggle from an article toggle.
     */
    public void updateCommentState(int state, int action, int articleCommentFir, int articleCommentSec) {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();

        stringObjectHashMap.put("state", state);
        stringObjectHashMap.put("action", action);
        stringObjectHashMap.put("moments", 0);
        stringObjectHashMap.put("moments_comment", 0);
        stringObjectHashMap.put("sub_moments_comment", 0);
        stringObjectHashMap.put("article", 0);
        stringObjectHashMap.put("article_comment", articleCommentFir);
        stringObjectHashMap.put("sub_article_comment", articleCommentSec);
        stringObjectHashMap.put("pet_product", 0);
        stringObjectHashMap.put("app_user", 0);


        subscribe(model.updateState( JsonBodies.fromMap(stringObjectHashMap)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onPraiseToggled( response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


    /**
     * Fetches the comment list for one article. This is the only observer in the class built with
     * false as its second argument.
     */
    public void loadComments(int articleId) {


        subscribe(model.getArticleComments(articleId), new ApiObserver<List<Comment>>(context, false) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onCommentsLoaded( response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
    /**
     * page is passed straight to model.getArticle. On failure, ApiObserver's own onError runs
     * first and then the view's onError, which no other method here calls.
     */
    public void loadArticles(int page) {


        subscribe(model.getArticle(page),new ApiObserver<List<Article>>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onArticleLoaded( response);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    public void loadSubComments(int articleId, int parentId, int page) {


        // parentId is the page number (the path id is the comment's); it is handed back with the
        // result so the view knows which page of replies it holds.
        subscribe(model.getArticleSubComments( articleId, parentId, page), new ApiObserver<List<CommentSecond>>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                // parentId is captured by the anonymous observer, so each response is handed back
                // with the id it was requested with, even if several loads overlap.
                view.onSubCommentsLoaded(response, parentId);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * pictures goes into the body as a list value next to the scalar fields. Success reaches
     * onReportResult, and there is no onError override.
     */
    public void reportContent(int obj_id, int state, int reason, String desc, List<String> pictures) {
        Map<String, Object> stringObjectHashMap = new HashMap<>();

        stringObjectHashMap.put("obj_id", obj_id);
        stringObjectHashMap.put("state", state);
        stringObjectHashMap.put("reason", reason);
        stringObjectHashMap.put("desc", desc);
        stringObjectHashMap.put("pictures",pictures);

        subscribe(model.submitReport(   JsonBodies.fromMap(stringObjectHashMap)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onReportResult(response);
            }
        });
    }

}
