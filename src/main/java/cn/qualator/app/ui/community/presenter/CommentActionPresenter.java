/*
 * Sends comment actions for a CommentView: deleting top-level comments and replies, changing a
 * reply's state, loading comments and replies, reporting content, and posting comments or replies.
 * Each method builds a request from the inherited model. Where there is a body, it packs a HashMap
 * into JSON with JsonBodies.fromMap. It then passes the request to the inherited subscribe with an
 * anonymous ApiObserver whose handleResult forwards the whole BaseResponse to one view callback.
 * No fields are kept, so calls can come in any order and each result reaches the view on its own.
 * Where onError is overridden, it only defers to ApiObserver's own handling, so the view hears
 * nothing about failures.
 */
package cn.qualator.app.ui.community.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;
import cn.qualator.app.model.bean.Comment;
import cn.qualator.app.model.bean.CommentSecond;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.social.view.CommentView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentActionPresenter extends BasePresenter<CommentView> {
    /**
     * The view goes to BasePresenter; model, context, view and subscribe used below all come from
     * there.
     */
    public CommentActionPresenter(CommentView view) {
        super(view);
    }

    /**
     * Success goes to onDeleteParentCommentSuccess.
     */
    public void deleteComment(int id) {
        // The id is sent unchecked, and the full BaseResponse is passed on, so the view has to
        // inspect it for the outcome.
        subscribe(model.deleteMomentComment(id), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onDeleteParentCommentSuccess(response);
            }
        });
    }

    /**
     * Removes a reply through deleteMomentSubComment. Success reaches onDeleteCommentSuccess, not
     * onDeleteParentCommentSuccess as in deleteComment, so the view can tell the two deletes
     * apart.
     */
    public void cancelComment(int id) {
        subscribe(model.deleteMomentSubComment(id), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onDeleteCommentSuccess(response);
            }
        });
    }

    /**
     * Same body keys as CommentPresenter.updateCommentState. Success reaches onCollectSuccess,
     * and failures get only base handling.
     */
    public void updateSubCommentState(int state, int action, int comment, int subComment) {
        // All four keys are always sent, even when an id is 0. For example, (1, 2, 10, 55) yields
        // {state:1, action:2, moments_comment:10, sub_moments_comment:55}.
        HashMap<String, Object> params = new HashMap<>();
        params.put("state", state);
        params.put("action", action);
        params.put("moments_comment", comment);
        params.put("sub_moments_comment", subComment);
        subscribe(model.updateState(JsonBodies .fromMap(params)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onCollectSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void loadSecondComments(int id, int page, int size) {
        // The page argument is captured by the observer and handed back with the response, so the
        // view knows which page each result belongs to even if two requests finish out of order.
        subscribe(model.getMomentsSubComments(id, page, size), new ApiObserver<List<CommentSecond>>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.showSecondComments(response, page);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void loadComments(int id) {
        // Loads the top-level comments of item id in a single unpaged call; unlike every other
        // request here, its observer gets false as the second argument.
        subscribe(model.getMomentsComments(id), new ApiObserver<List<Comment>>(context, false) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.showComments(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void reportContent(int id, int action, int reason, String content, List<String> photos) {
        // Report body: id under obj_id, action under state, content under desc and the photo list
        // under pictures. HashMap accepts nulls, so a null content or photos goes into the map
        // as-is, and JsonBodies.fromMap decides how it is written.
        Map<String, Object> params = new HashMap<>();
        params.put("obj_id", id);
        params.put("state", action);
        params.put("reason", reason);
        params.put("desc", content);
        params.put("pictures", photos);
        subscribe(model.submitReport(JsonBodies .fromMap(params)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onReportSuccess(response);
            }
        });
    }

    /**
     * Posts through addMomentsComment. Success reaches onCommentCountChanged.
     */
    public void publishMomentsComment(int id, String content) {
        // The id goes under moments, the same key MomentsPresenter.publishMoments uses, and both
        // post to addMomentsComment.
        HashMap<String, Object> params = new HashMap<>();
        params.put("moments", id);
        params.put("content", content);
        subscribe(model.addMomentsComment(JsonBodies .fromMap(params)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onCommentCountChanged(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void replyToComment(int commentId, int userId, String content) {
        // Posts a reply to comment commentId addressed to userId through addMomentsSubComment;
        // success reaches onShareSuccess.
        HashMap<String, Object> params = new HashMap<>();
        params.put("primary_comment", commentId);
        params.put("to_user", userId);
        params.put("content", content);
        subscribe(model.addMomentsSubComment(JsonBodies .fromMap(params)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onShareSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
