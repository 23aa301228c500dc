/*
 * Callbacks for a comment list: one receives the loaded comments, the other signals a failure
 * without details.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.CommentGoodsList;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface CommentView {
    void onCommentsLoaded(BaseResponse<List<CommentGoodsList>> response);

    void onError();
}
