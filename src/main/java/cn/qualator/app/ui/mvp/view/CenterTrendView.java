/*
 * Posts arrive through onTrendsLoaded for the list and onVideoLoaded for playback. Like and unlike
 * results come through separate callbacks, and onError carries no details.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.TrendInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 个人中心动态：列表、点赞/取消、取动态详情用于播放
 */
public interface CenterTrendView {

    void onTrendsLoaded(BaseResponse<List<TrendInfo>> response);

    void onVideoLoaded(BaseResponse<List<TrendInfo>> response);

    void onLikeResult(BaseResponse response);

    void onUnlikeResult(BaseResponse response);

    void onError();
}
