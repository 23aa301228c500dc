/*
 * Callbacks for a community screen: loaded articles, top-level comments and second-level replies
 * each arrive as a response wrapping a list, while posting, praise toggles, deletions and reports
 * arrive as a bare response.
 */
package cn.qualator.app.ui.callback;

import cn.qualator.app.model.bean.Article;
import cn.qualator.app.model.bean.Comment;
import cn.qualator.app.model.bean.CommentSecond;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface CommunityView {

    void onArticleLoaded(BaseResponse<List<Article>> listBaseResponse);

    void onCommentPosted(BaseResponse baseResponse);

    void onCommentsLoaded(BaseResponse<List<Comment>> listBaseResponse);

    /**
     * page arrives beside the reply list, so the view knows which page of replies it holds.
     */
    void onSubCommentsLoaded(BaseResponse<List<CommentSecond>> listBaseResponse, int page);

    void onReplyPosted(BaseResponse baseResponse);

    void onPraiseToggled(BaseResponse baseResponse);

    void onSubCommentDeleted(BaseResponse baseResponse);

    void onReportResult(BaseResponse baseResponse);

    void onCommentDeleted(BaseResponse baseResponse);

    /**
     * Takes no argument, so a failure carries neither a response nor a cause.
     */
    void onError();
}
