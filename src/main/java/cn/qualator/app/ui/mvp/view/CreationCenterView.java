/*
 * Nine callbacks for the creator center, one per request, each taking the full response with its
 * data as a list; onError takes no arguments.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.AdvertBanner;
import cn.qualator.app.model.bean.CreatorTaskRecommend;
import cn.qualator.app.model.bean.CreatorUserInfo;
import cn.qualator.app.model.bean.HotFunction;
import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.model.bean.TrendInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 创作者中心：我的资料、推荐任务、热门话题、推荐/热门/我参与的活动、横幅、视频动态
 */
public interface CreationCenterView {

    void showCreatorInfo(BaseResponse<List<CreatorUserInfo>> response);

    void showTaskRecommend(BaseResponse<List<CreatorTaskRecommend>> response);

    void showTopics(BaseResponse<List<TopicList>> response);

    /**
     * Recommended, hot and joined activities share the same item type, so the view tells them
     * apart only by which callback fires.
     */
    void showRecommendActivity(BaseResponse<List<HotFunction>> response);

    void showHotActivities(BaseResponse<List<HotFunction>> response);

    void showJoinedActivities(BaseResponse<List<HotFunction>> response);

    void showBanners(BaseResponse<List<AdvertBanner>> response);

    void showTrendPlayer(BaseResponse<List<TrendInfo>> response);

    void onError();
}
