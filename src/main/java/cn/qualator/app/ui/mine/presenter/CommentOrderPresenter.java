/*
 * Fetches one page of orders waiting for a comment for a CommentOrderView and passes the reply on
 * unchanged, calling the view's onError as well when the request fails.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.CommentOrderList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.CommentOrderView;
import app.net.api.ApiObserver;

import java.util.List;

public class CommentOrderPresenter extends BasePresenter<CommentOrderView> {
    public CommentOrderPresenter(CommentOrderView view) {
        super(view);
    }


    /**
     * 获取待评论商品列表
     *
     * @param page     当前页
     * @param pageSize 每页条数
     */
    public void fetchCommentOrders(final int type, String q, int page, int pageSize) {
        // type and q are forwarded to the model untouched along with the paging values, so any
        // filtering they do happens behind getOrderComments.
        subscribe(model.getOrderComments(type, q, page, pageSize),
                new ApiObserver<List<CommentOrderList>>(context) {
                    @Override
                    protected void handleResult(BaseResponse<List<CommentOrderList>> response) {
                        view.showCommentOrders(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // This call comes after super.onError, so the base observer finishes its
                        // own error handling before the view reacts.
                        view.onError();
                    }
                });
    }
}
