package cn.qualator.app.ui.social.view;

import cn.qualator.app.model.bean.LeaderComment;
import cn.qualator.app.model.bean.LeaderCommentSecond;
import cn.qualator.app.model.bean.LeaderQuestion;
import cn.qualator.app.model.bean.UploadPath;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * Callbacks for leader comments, second-level comments, questions and uploaded image paths, plus
 * plain success notices and an error signal. showComments and showSecondComments receive an int id
 * next to the response; the other list callbacks receive only the response.
 */
public interface LeaderView {
    /**
     * 显示评论列表
     *
     * @param response 响应数据
     */
    void showLeaderComments(BaseResponse<List<LeaderComment>> response);

    /**
     * 显示评论列表
     *
     * @param response 响应数据
     */
    void showComments(BaseResponse<List<LeaderComment>> response, int userId);

    /**
     * 显示二级评论列表
     *
     * @param response 响应数据
     */
    void showSecondComments(BaseResponse<List<LeaderCommentSecond>> response, int commentId);

    /**
     * 显示提问列表
     *
     * @param response 响应数据
     */
    void showQuestions(BaseResponse<List<LeaderQuestion>> response);

    /**
     * 显示上传图片列表
     *
     * @param response 响应数据
     */
    void showUploadPaths(BaseResponse<List<UploadPath>> response);

    /**
     * Reply and like successes get separate callbacks, each handed the raw response.
     */
    void onReplySuccess(BaseResponse response);
    void onLikeSuccess(BaseResponse response);

    /**
     * Submit and close successes likewise get their own callbacks with the untyped response.
     */
    void onSubmitSuccess(BaseResponse response);
    void onCloseSuccess(BaseResponse response);

    /**
     * 错误处理
     */
    void onError();
}
