/*
 * Drives a TrendDetailsView. It reads the trend, its comments and replies, and notifications, and
 * it writes posts, replies, deletes, reports, follows, state changes and tracking events. Each
 * method builds a request from the inherited model, packs map bodies with JsonBodies.fromMap, and
 * subscribes an anonymous ApiObserver that passes the raw BaseResponse to one view callback. Some
 * callbacks are shared: onSuccess serves both updateCommentState and updateTrendState. Only
 * loadTrends and deleteComments also call view.onError after a failure. No fields are kept, so
 * each request stands alone.
 */
package cn.qualator.app.ui.community.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;
import cn.qualator.app.model.bean.BuriedPoint;
import cn.qualator.app.model.bean.Comment;
import cn.qualator.app.model.bean.CommentSecond;
import cn.qualator.app.model.bean.TrendDetails;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.social.view.TrendDetailsView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentPresenter extends BasePresenter<TrendDetailsView> {
    public CommentPresenter(TrendDetailsView view) {
        super(view);
    }

    public void loadComments(int id) {
        // Fetches top-level comments for trend id without paging. Failures only get ApiObserver's
        // default handling, so the view receives no callback for them.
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

    public void loadTrends(int id) {
        // On failure, after the default handling, view.onError is also called, so the screen
        // learns of it; the comment loaders in this class do not do this.
        subscribe(model.getTrendDetails(id), new ApiObserver<List<TrendDetails>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<TrendDetails>> response) {
                view.showTrendDetails(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    public void loadNotifications() {
        // Takes no arguments and passes the result to onBlockSuccess; errors get only the default
        // handling.
        subscribe(model.getNotifications(), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onBlockSuccess(response);
            }
        });
    }


    public void loadSecondComments(int type,int page,int size) {
        // Same request as CommentActionPresenter.loadSecondComments: the argument named type sits
        // where that method passes the comment id, and page is echoed back to showSecondComments.
        subscribe(model.getMomentsSubComments(type,page,size), new ApiObserver<List<CommentSecond>>(context,true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.showSecondComments(response,page);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void reportContent(int id,int action,int reason,String content,List<String> photos){
        // Same report body as CommentActionPresenter.reportContent, but success is reported
        // through onDeleteCommentSuccess.
        Map<String, Object> params = new HashMap<>();
        params.put("obj_id", id);
        params.put("state", action);
        params.put("reason", reason);
        params.put("desc", content);
        params.put("pictures", photos);
        subscribe(model.submitReport(JsonBodies .fromMap(params)), new ApiObserver<BaseResponse>(context,true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onDeleteCommentSuccess(response);
            }
        });
    }

    /**
     * Posts through addMomentsComment, with the id under
     * "moments". Success reaches onShareSuccess.
     */
    public void publishMomentsComment(int id,String content) {
        // The body matches CommentActionPresenter.publishMomentsComment, whose success goes to
        // onCommentCountChanged instead.
        HashMap<String, Object> params = new HashMap<>();
        params.put("moments", id);
        params.put("content", content);
        subscribe(model.addMomentsComment(JsonBodies .fromMap(params)), new ApiObserver<BaseResponse>(context,true) {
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

    public void replyToComment(int commentId,int userId,String content) {
        // Body keys match CommentActionPresenter.replyToComment; here success reaches
        // onCollectSuccess.
        HashMap<String, Object> params = new HashMap<>();
        params.put("primary_comment", commentId);
        params.put("to_user", userId);
        params.put("content", content);
        subscribe(model.addMomentsSubComment(JsonBodies .fromMap(params)), new ApiObserver<BaseResponse>(context,true) {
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

    public void setFollow(int userId,boolean state){
        // userId is passed to bindRelevance as its own argument, not in the body. For example,
        // setFollow(42, true) posts {follow:true} for user 42, and success goes to
        // onReportSuccess.
        HashMap<String , Object> params = new HashMap<>();
        params .put("follow" , state);
        subscribe(model.bindRelevance(JsonBodies .fromMap(params),userId), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onReportSuccess(response);
            }
        });
    }

    public void trackEvent(int id, int type, int user ,BuriedPoint tags) {
        // The BuriedPoint object is put under extend as-is and serialized by JsonBodies.fromMap
        // along with the three ints.
        Map<String, Object> params = new HashMap<>();
        params.put("event_id", id);
        params.put("event_type", type);
        params.put( "object_id", user);
        params.put("extend", tags);
        subscribe(model.reportBuriedPoint(JsonBodies .fromMap(params)), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                // The result of the tracking call is ignored.
            }
        });
    }

    public void deleteComment(int id){
        // Deletes a top-level comment through deleteMomentComment; success is passed to
        // onLikeSuccess.
        subscribe(model.deleteMomentComment(id), new ApiObserver<BaseResponse>(context,true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onLikeSuccess(response);
            }
        });
    }

    public void deleteComments(List<Integer> params) {
        // All ids go in one body, {ids:[...]}, and an empty or null list is sent as given. Failure
        // also triggers view.onError.
        HashMap<String, Object> temp = new HashMap<>();
        temp.put("ids", params);
        subscribe(model.deleteComments(JsonBodies .fromMap(temp)), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onDeleteSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    public void cancelComment(int id){
        // Deletes a reply through deleteMomentSubComment; success is passed to onFollowSuccess.
        subscribe(model.deleteMomentSubComment(id), new ApiObserver<BaseResponse>(context,true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onFollowSuccess(response);
            }
        });
    }

    /**
     * Unlike updateTrendState, this body names the comment pair with "moments_comment" and
     * "sub_moments_comment" instead of "moments".
     */
    public void updateCommentState(int state,int action,int comment,int subComment) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("state", state);
        params.put("action", action);
        params.put("moments_comment", comment);
        params.put("sub_moments_comment", subComment);
        // Success shares onSuccess with updateTrendState, so the callback alone does not say which
        // of the two finished.
        subscribe(model.updateState(JsonBodies .fromMap(params)), new ApiObserver<BaseResponse>(context,true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Sends the same three keys as MomentsPresenter.operateTrend, but success goes to
     * onSuccess.
     */
    public void updateTrendState(int state,int action,int momentsId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("state", state);
        params.put("action", action);
        params.put("moments", momentsId);
        subscribe(model.updateState(JsonBodies .fromMap(params)), new ApiObserver<BaseResponse>(context,true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
