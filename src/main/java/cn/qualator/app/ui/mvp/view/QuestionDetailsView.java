/*
 * Callbacks for a question detail page: the question, comment and reply pages, the follower list,
 * and raw results of adding, deleting, liking and following.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.Attention;
import cn.qualator.app.model.bean.QuestionComment;
import cn.qualator.app.model.bean.QuestionInfo;
import cn.qualator.app.model.bean.QuestionReply;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 问答详情
 */
public interface QuestionDetailsView {

    void onQuestionLoaded(BaseResponse<List<QuestionInfo>> response);

    /**
     * The page number comes back with each comment list, so the implementer knows which page the
     * list belongs to.
     */
    void onCommentsLoaded(BaseResponse<List<QuestionComment>> response, int page);

    void onReplyCommentsLoaded(BaseResponse<List<QuestionComment>> response, int page);

    /**
     * Adding a comment returns reply data; adding a reply returns only a raw status.
     */
    void onCommentAdded(BaseResponse<List<QuestionReply>> response);

    void onReplyAdded(BaseResponse response);

    void onReplyDeleted(BaseResponse response);

    void onCommentDeleted(BaseResponse response);

    void onQuestionDeleted(BaseResponse response);

    void onLikeSuccess(BaseResponse response);

    void onUnlikeSuccess(BaseResponse response);

    void onFollowToggled(BaseResponse response);

    void onFollowersLoaded(BaseResponse<List<Attention>> response);

    void onError();
}
