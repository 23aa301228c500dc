/*
 * Loads one page of comments for a goods id. The response goes to view.onCommentsLoaded, and
 * failures run the base handling before view.onError.
 */
package cn.qualator.app.ui.mvp.presenter;

import cn.qualator.app.model.bean.CommentGoodsList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.CommentView;

import app.net.api.ApiObserver;

import java.util.List;

public class GoodsCommentPresenter extends BasePresenter<CommentView> {
    public GoodsCommentPresenter(CommentView view) {
        super(view);
    }

    /**
     * page and size pass through unchanged, so paging state lives with the caller; e.g.
     * loadComments(5, 2, 10) requests getGoodsComments(5, 2, 10).
     */
    public void loadComments(int id, int page, int size) {
        subscribe(model.getGoodsComments(id, page, size), new ApiObserver<List<CommentGoodsList>>(context) {
            @Override
            protected void handleResult(BaseResponse baseResponse) {
                view.onCommentsLoaded(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
