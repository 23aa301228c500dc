/*
 * Serves a user's activity feed: the paged list of posts, fetching one post's detail for video
 * playback, and liking or unliking a post. Each action has its own view callback. Only the list
 * load also signals failure to the view.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.TrendInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.CenterTrendView;

import java.util.List;

/**
 * 个人中心动态：列表、点赞/取消、取动态详情用于播放
 */
public class CenterTrendPresenter extends BasePresenter<CenterTrendView> {

    public CenterTrendPresenter(CenterTrendView view) {
        super(view);
    }

    /**
     * A paged request for one user's posts. Failures run the observer's handling and then
     * view.onError.
     */
    public void getTrendList(int userId, int page, int pageSize) {
        subscribe(model.getUserTrends(userId, page, pageSize), new ApiObserver<List<TrendInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<TrendInfo>> response) {
                view.onTrendsLoaded(response);
            }
            // Without this override the list screen would never hear about a failed load.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    /**
     * The single post comes back as a list, which onVideoLoaded receives unchanged.
     */
    public void getVideoTrend(int dynamicId) {
        subscribe(model.getTrendInfo(dynamicId), new ApiObserver<List<TrendInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<TrendInfo>> response) {
                view.onVideoLoaded(response);
            }
        });
    }

    /**
     * Only sends the like request and reports the reply; any counts shown on screen are left to
     * the view to update.
     */
    public void likeTrend(int dynamicId) {
        subscribe(model.likeTrend(dynamicId), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onLikeResult(response);
            }
        });
    }

    /**
     * Mirrors likeTrend through its own callback, onUnlikeResult, so the view can tell the two
     * replies apart.
     */
    public void unlikeTrend(int dynamicId) {
        subscribe(model.unlikeTrend(dynamicId), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onUnlikeResult(response);
            }
        });
    }
}
