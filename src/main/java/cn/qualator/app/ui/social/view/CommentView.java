package cn.qualator.app.ui.social.view;

import cn.qualator.app.model.bean.Comment;
import cn.qualator.app.model.bean.CommentSecond;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * Comment actions and comment lists; unlike TrendDetailsView this interface declares no onError.
 */
public interface CommentView {

    /**
     * 删除一级评论
     *
     * @param response 响应数据
     */
    void onDeleteParentCommentSuccess(BaseResponse response);
    void onReportSuccess(BaseResponse response);

    /**
     * 收藏
     *
     * @param response 响应数据
     */
    void onCollectSuccess(BaseResponse response);

    /**
     * 发表评论
     *
     * @param response 响应数据
     */
    void onCommentCountChanged(BaseResponse response);

    /**
     * 显示二级评论列表
     *
     * @param response 响应数据
     */
    void showSecondComments(BaseResponse<List<CommentSecond>> response, int commentId);

    /**
     * 显示评论列表
     *
     * @param response 响应数据
     */
    void showComments(BaseResponse<List<Comment>> response);

    /**
     * Share and delete-comment results also arrive as a raw BaseResponse.
     */
    void onShareSuccess(BaseResponse response);

    void onDeleteCommentSuccess(BaseResponse response);

}
