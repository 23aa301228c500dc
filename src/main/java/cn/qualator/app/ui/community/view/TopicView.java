/*
 * Callbacks for TopicHotPresenter: hot topic pages, advert banners and video trends each arrive as
 * a BaseResponse, and onError fires only when a topic page fails.
 */
package cn.qualator.app.ui.community.view;

import cn.qualator.app.model.bean.AdvertBanner;
import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.model.bean.TrendInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 热门话题
 */
public interface TopicView {

    void onTopicsLoaded(BaseResponse<List<TopicList>> response);

    void onBannersLoaded(BaseResponse<List<AdvertBanner>> response);

    void onTrendsLoaded(BaseResponse<List<TrendInfo>> response);

    void onError();
}
