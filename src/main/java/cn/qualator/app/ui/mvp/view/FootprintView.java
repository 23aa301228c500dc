/*
 * Callbacks for the trend footprint list: list items, trend details fetched for playback, the raw
 * delete result, and a shared error callback.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.FootprintNewList;
import cn.qualator.app.model.bean.TrendInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 新版足迹（动态）：列表、删除、取动态详情用于播放
 */
public interface FootprintView {

    void onListResult(BaseResponse<List<FootprintNewList>> res);

    void onTrendResult(BaseResponse<List<TrendInfo>> res);

    void onDeleteResult(BaseResponse res);

    void onError();
}
