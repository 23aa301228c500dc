/*
 * Callbacks for the collected-trends list, for one trend's details fetched before playback, and
 * for a failed list load.
 */
package cn.qualator.app.ui.n.b;

import cn.qualator.app.model.bean.CollectInfo;
import cn.qualator.app.model.bean.TrendInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 个人中心收藏：收藏的动态（视频动态先取详情再播放）
 */
public interface CollectTrendView {

    void onCollectTrendsLoaded(BaseResponse<List<CollectInfo>> response);

    void onTrendsForPlayback(BaseResponse<List<TrendInfo>> response);

    void onError();
}
