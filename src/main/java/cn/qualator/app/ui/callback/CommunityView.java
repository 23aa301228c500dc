package cn.qualator.app.ui.callback;

import cn.qualator.app.model.bean.Article;
import cn.qualator.app.model.bean.Comment;
import cn.qualator.app.model.bean.CommentSecond;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * Callbacks for community screens. Each request outcome arrives through one of these methods.
 */
public interface CommunityView {

    void onArticlesLoaded(BaseResponse<List<Article>> listBaseResponse);

    void onActionDone(BaseResponse baseResponse);

    void onCommentsLoaded(BaseResponse<List<Comment>> listBaseResponse);

    /**
     * targetCommentId arrives beside the reply list, so the view knows which comment the replies
     * belong to.
     */
    void onSecondCommentsLoaded(BaseResponse<List<CommentSecond>> listBaseResponse, int targetCommentId);

    void onFollowDone(BaseResponse baseResponse);

    void onLikeDone(BaseResponse baseResponse);

    void onPublishDone(BaseResponse baseResponse);

    void onReportDone(BaseResponse baseResponse);

    void onDeleteDone(BaseResponse baseResponse);

    /**
     * Takes no argument, so the view cannot tell which request failed.
     */
    void onError();
}
