/*
 * Callbacks for a list of CommentOrderList entries and an error notification that carries no data.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.CommentOrderList;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface CommentOrderView {

    void onError();

    void showCommentOrders(BaseResponse<List<CommentOrderList>> data);

}
