package cn.qualator.app.ui.social.view;

import cn.qualator.app.model.bean.Comment;
import cn.qualator.app.model.bean.CommentSecond;
import cn.qualator.app.model.bean.TrendDetails;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * Callbacks for trend details, comments and second-level comments, the last with an int id passed
 * next to the response. It also has a success notice for each action and a no-argument error
 * signal.
 */
public interface TrendDetailsView {

    /**
     * 显示动态详情
     *
     * @param response 响应数据
     */
    void showTrendDetails(BaseResponse<List<TrendDetails>> response);

    /**
     * 显示评论列表
     *
     * @param response 响应数据
     */
    void showComments(BaseResponse<List<Comment>> response);

    /**
     * 显示二级评论列表
     *
     * @param response 响应数据
     */
    void showSecondComments(BaseResponse<List<CommentSecond>> response, int commentId);

    /**
     * Block and generic success each get their own callback that takes the untyped response.
     */
    void onBlockSuccess(BaseResponse response);
    void onSuccess(BaseResponse response);

    /**
     * Like, collect, follow and share each have a separate callback, all given the raw
     * BaseResponse.
     */
    void onLikeSuccess(BaseResponse response);

    void onCollectSuccess(BaseResponse response);

    void onFollowSuccess(BaseResponse response);
    void onShareSuccess(BaseResponse response);

    /**
     * Report, delete and comment-delete are split the same way, so the view can react to each
     * action from the callback alone.
     */
    void onReportSuccess(BaseResponse response);
    void onDeleteSuccess(BaseResponse response);
    void onDeleteCommentSuccess(BaseResponse response);
    /**
     * 错误处理
     */
    void onError();
}
