/*
 * Sends one paged request for praise records, forwards the result to onLikeList, and calls onError
 * once ApiObserver has handled a failure.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.Like;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.LikeCallback;

import app.net.api.ApiObserver;

import java.util.List;

/**
 * Loads the paged list of who liked a user's trends for LikeCallback.
 */
public class LikePresenter extends BasePresenter<LikeCallback> {

    public LikePresenter(LikeCallback view) {
        super(view);
    }

    /**
     * 加载关注列表
     */
    public void loadLikes(int type, int pageNum, int pageSize) {
        // type is forwarded to getPraisedLikes with the paging values untouched. The presenter
        // does not limit which type values it sends.
        subscribe(model.getPraisedLikes(type, pageNum, pageSize), new ApiObserver<List<Like>>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onLikeList(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
