/*
 * Callbacks for the unboxing list: trend pages, like and unlike results, share and follow results,
 * and a shared error callback.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.TrendInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 开箱晒单列表：分页、点赞/取消
 */
public interface UnpackListView {

    void onTrendListLoaded(BaseResponse<List<TrendInfo>> response);

    void onLikeResult(BaseResponse response);

    void onUnlikeResult(BaseResponse response);

    /**
     * A second trend-list callback that takes the same type as onTrendListLoaded.
     */
    void onTrendsResult(BaseResponse<List<TrendInfo>> response);

    void onShareResult(BaseResponse response);

    void onFollowResult(BaseResponse response);

    void onError();
}
