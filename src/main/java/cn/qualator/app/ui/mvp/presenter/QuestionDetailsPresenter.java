/*
 * Backs a question details screen: it loads the question, pages of answers and of replies under an
 * answer, posts answers and replies, deletes them or the question, likes and unlikes, follows
 * users, lists followed users for sharing and counts shares. Every call goes through the inherited
 * subscribe and model, and each result goes unread to its own QuestionDetailsView callback. The
 * paged loads also hand back the page they asked for. Answers and replies use the same review
 * endpoints: the reviewed id tells them apart when listing, super_problem_reviewed_id when
 * posting, and the two delete methods differ only in callback.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.Attention;
import cn.qualator.app.model.bean.QuestionComment;
import cn.qualator.app.model.bean.QuestionInfo;
import cn.qualator.app.model.bean.QuestionReply;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.QuestionDetailsView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问答详情P: the question, its answers and their replies, likes, follows, deleting, sharing.
 */
public class QuestionDetailsPresenter extends BasePresenter<QuestionDetailsView> {

    public QuestionDetailsPresenter(QuestionDetailsView view) {
        super(view);
    }

    public void getQuestionDetail(int problemId) {
        // Loads the question by id, and the response goes to onQuestionLoaded without being read.
        subscribe(model.getProblem(problemId), new ApiObserver<List<QuestionInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onQuestionLoaded(result);
            }
        });
    }

    /** The answers to the question. */
    public void getComments(int problemId, int page, int pageSize) {
        // Passing 0 as the reviewed id asks for the question's answers. The page argument is
        // echoed to onCommentsLoaded so the view knows which page a result belongs to, for example
        // page 1 versus page 3.
        subscribe(model.getProblemReviews(problemId, 0, page, pageSize), new ApiObserver<List<QuestionComment>>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onCommentsLoaded(result, page);
            }
        });
    }

    /** The replies under one answer. */
    public void getReplyComments(int problemId, int problemReviewedId, int page, int pageSize) {
        // Same endpoint as getComments but with the answer's id, so the replies under that answer
        // are requested. page is echoed to onReplyCommentsLoaded.
        subscribe(model.getProblemReviews(problemId, problemReviewedId, page, pageSize), new ApiObserver<List<QuestionComment>>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onReplyCommentsLoaded(result, page);
            }
        });
    }

    public void addComment(int problemId, String content) {
        // An answer's body holds only problem_id and content. addReply adds
        // super_problem_reviewed_id and be_user_id and posts to the same endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("problem_id", problemId);
        map.put("content", content);
        subscribe(model.addProblemReview(JsonBodies.fromMap(map)), new ApiObserver<List<QuestionReply>>(context, true) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onCommentAdded(result);
            }
        });
    }

    /** A reply under the answer problemReviewedId, addressed to beUserId. */
    public void addReply(int problemId, int problemReviewedId, int beUserId, String content) {
        // Example: replying to user 42 under answer 15 of question 3 sends problem_id 3,
        // super_problem_reviewed_id 15, be_user_id 42 and the text.
        Map<String, Object> map = new HashMap<>();
        map.put("problem_id", problemId);
        map.put("super_problem_reviewed_id", problemReviewedId);
        map.put("be_user_id", beUserId);
        map.put("content", content);
        subscribe(model.addProblemReview(JsonBodies.fromMap(map)), new ApiObserver<List<QuestionReply>>(context, true) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onReplyAdded(result);
            }
        });
    }

    public void deleteComment(int problemReviewedId) {
        // deleteComment and deleteReply call the same delete endpoint with the review id. Only the
        // view callback tells them apart, so the caller picks the method by what it deleted.
        subscribe(model.deleteProblemReview(problemReviewedId), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onCommentDeleted(result);
            }
        });
    }

    public void deleteReply(int problemReviewedId) {
        subscribe(model.deleteProblemReview(problemReviewedId), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onReplyDeleted(result);
            }
        });
    }

    public void deleteQuestion(int problemId) {
        // Deletes the whole question by id and reports to onQuestionDeleted.
        subscribe(model.deleteProblem(problemId), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onQuestionDeleted(result);
            }
        });
    }

    /** Likes the question, or one of its answers or replies when problemReviewedId is given. */
    public void like(int problemId, Integer problemReviewedId) {
        // like and unlike share likeBody and differ only in endpoint and callback.
        subscribe(model.likeProblem(likeBody(problemId, problemReviewedId)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onLikeSuccess(result);
            }
        });
    }

    public void unlike(int problemId, Integer problemReviewedId) {
        subscribe(model.unlikeProblem(likeBody(problemId, problemReviewedId)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onUnlikeSuccess(result);
            }
        });
    }

    /**
     * problemReviewedId is an Integer so it can be null. HashMap accepts null values, so
     * problem_reviewed_id is always put in the map, holding null when no answer or reply is given.
     */
    private static okhttp3.RequestBody likeBody(int problemId, Integer problemReviewedId) {
        Map<String, Object> map = new HashMap<>();
        map.put("problem_id", problemId);
        map.put("problem_reviewed_id", problemReviewedId);
        return JsonBodies.fromMap(map);
    }

    public void follow(int userId) {
        // follow and unfollow both route to toggleFollow, which carries the flag.
        toggleFollow(userId, true);
    }

    public void unfollow(int userId) {
        toggleFollow(userId, false);
    }

    /**
     * The target user goes into the model call, not the body, and the body holds only follow. For
     * example, unfollow(8) sends follow false for user 8. Failures stay with the base handling.
     */
    private void toggleFollow(int userId, boolean follow) {
        Map<String, Object> map = new HashMap<>();
        map.put("follow", follow);
        subscribe(model.bindRelevance(JsonBodies.fromMap(map), userId), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onFollowToggled(result);
            }
        });
    }

    /** The users userId follows, by nickname, to share the question with. */
    public void getFollowList(String keyword, int userId, int page, int pageSize) {
        // The relation kind is the fixed string "following", and keyword, page and pageSize are
        // passed along. Failures also reach the view's onError after the base handling.
        subscribe(model.searchRelationships(userId, "following", keyword, page, pageSize), new ApiObserver<List<Attention>>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onFollowersLoaded(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    /** Counts a share of the question; the screen shows nothing for it. */
    public void shareQuestion(int problemId) {
        // handleResult does nothing, so success leaves the view untouched and any failure goes
        // only to the base handling.
        subscribe(model.shareProblem(problemId), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
            }
        });
    }
}
