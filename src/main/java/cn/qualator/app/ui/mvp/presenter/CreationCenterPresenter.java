/*
 * Feeds the creator-centre screen from several independent requests: creator info, recommended
 * tasks, hot topics, recommended, hot and joined activities, a banner space, and one post's detail
 * for playback. Each method maps one model call to one view callback, so any subset can be
 * refreshed on its own. Only the recommended-activity load reports failure to the view.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.AdvertBanner;
import cn.qualator.app.model.bean.CreatorTaskRecommend;
import cn.qualator.app.model.bean.CreatorUserInfo;
import cn.qualator.app.model.bean.HotFunction;
import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.model.bean.TrendInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.CreationCenterView;

import java.util.List;

/**
 * 创作者中心
 */
public class CreationCenterPresenter extends BasePresenter<CreationCenterView> {

    public CreationCenterPresenter(CreationCenterView view) {
        super(view);
    }

    /**
     * Creator profile data, delivered through showCreatorInfo.
     */
    public void loadCreatorInfo() {
        subscribe(model.getCreatorUserInfo(), new ApiObserver<List<CreatorUserInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<CreatorUserInfo>> response) {
                view.showCreatorInfo(response);
            }
        });
    }

    /**
     * Recommended tasks; this method has no error callback, so on failure the view hears nothing.
     */
    public void loadTaskRecommend() {
        subscribe(model.getCreatorTaskRecommend(), new ApiObserver<List<CreatorTaskRecommend>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<CreatorTaskRecommend>> response) {
                view.showTaskRecommend(response);
            }
        });
    }

    /**
     * 热门话题，首页只取一页
     */
    public void loadTopics() {
        // All four arguments are fixed literals, so every call requests the same slice of topics
        // regardless of state.
        subscribe(model.getCreatorTopics(1, -1, 1, 10), new ApiObserver<List<TopicList>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<TopicList>> response) {
                view.showTopics(response);
            }
        });
    }

    /**
     * Shares getCreatorActivities with loadHotActivities. Argument 1 selects this set, and the
     * results are kept apart by going to showRecommendActivity.
     */
    public void loadRecommendActivity() {
        subscribe(model.getCreatorActivities(1), new ApiObserver<List<HotFunction>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<HotFunction>> response) {
                view.showRecommendActivity(response);
            }

            // This is the only load in this presenter that tells the view about failure.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    public void loadHotActivities() {
        // The same model call with argument 0. Its results go to showHotActivities, so they never
        // mix with the recommended set.
        subscribe(model.getCreatorActivities(0), new ApiObserver<List<HotFunction>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<HotFunction>> response) {
                view.showHotActivities(response);
            }
        });
    }

    /**
     * Activities the user has joined, fetched through a separate model method.
     */
    public void loadJoinedActivities() {
        subscribe(model.getJoinedCreatorActivities(), new ApiObserver<List<HotFunction>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<HotFunction>> response) {
                view.showJoinedActivities(response);
            }
        });
    }

    /**
     * The space code is forwarded unchanged; banners arrive through showBanners.
     */
    public void loadBanner(String spaceCode) {
        subscribe(model.getAdvertSpaces(spaceCode), new ApiObserver<List<AdvertBanner>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<AdvertBanner>> response) {
                view.showBanners(response);
            }
        });
    }

    /**
     * 视频动态的详情，供播放页使用
     */
    public void loadTrendDetail(int dynamicId) {
        // Uses the same getTrendInfo call as the activity feed, but delivers the result to
        // showTrendPlayer.
        subscribe(model.getTrendInfo(dynamicId), new ApiObserver<List<TrendInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<TrendInfo>> response) {
                view.showTrendPlayer(response);
            }
        });
    }
}
