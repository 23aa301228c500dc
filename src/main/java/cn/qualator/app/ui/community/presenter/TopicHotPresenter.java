package cn.qualator.app.ui.community.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.AdvertBanner;
import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.model.bean.TrendInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.community.view.TopicView;

import java.util.List;

/**
 * 热门话题P: TopicHotFragment's TopicPresenter of the other version (that name serves the group
 * tab's FindFragment here): the hottest topics, the banner of an advert space, a video trend.
 */
public class TopicHotPresenter extends BasePresenter<TopicView> {

    public TopicHotPresenter(TopicView view) {
        super(view);
    }

    /** The most viewed topics first (state 1). */
    public void loadTopics(int page, int pageSize) {
        subscribe(model.getTopicList(1, page, pageSize), new ApiObserver<List<TopicList>>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onTopicsLoaded(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    public void loadBanners(String spaceCode) {
        subscribe(model.getAdvertSpaces(spaceCode), new ApiObserver<List<AdvertBanner>>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onBannersLoaded(result);
            }
        });
    }

    /** The video trend to open the player on. */
    public void loadVideoTrends(int dynamicId) {
        subscribe(model.getTrendInfo(dynamicId), new ApiObserver<List<TrendInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onTrendsLoaded(result);
            }
        });
    }
}
