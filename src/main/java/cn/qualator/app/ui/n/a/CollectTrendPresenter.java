/*
 * Serves the collected-trends page with two independent requests. getCollectList loads one page of
 * collected items into onCollectTrendsLoaded and reports failures through onError. getVideoTrends
 * fetches one trend's details by id into onTrendsForPlayback, which the screen uses before playing
 * a video.
 */
package cn.qualator.app.ui.n.a;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.CollectInfo;
import cn.qualator.app.model.bean.TrendInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.n.b.CollectTrendView;

import java.util.List;

/**
 * 个人中心收藏：收藏的动态（视频动态先取详情再播放）。objectType 1 宠物、2 商品、3 动态
 */
public class CollectTrendPresenter extends BasePresenter<CollectTrendView> {

    public CollectTrendPresenter(CollectTrendView view) {
        super(view);
    }

    /**
     * objectType is passed through unchanged, so the caller picks the kind of collection.
     */
    public void getCollectList(int userId, int objectType, int page, int pageSize) {
        subscribe(model.getCollects(userId, objectType, page, pageSize), new ApiObserver<List<CollectInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<CollectInfo>> response) {
                view.onCollectTrendsLoaded(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    /**
     * This request has no onError override, so on failure this presenter makes no view callback
     * and only ApiObserver's own handling runs.
     */
    public void getVideoTrends(int dynamicId) {
        subscribe(model.getTrendInfo(dynamicId), new ApiObserver<List<TrendInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<TrendInfo>> response) {
                view.onTrendsForPlayback(response);
            }
        });
    }
}
