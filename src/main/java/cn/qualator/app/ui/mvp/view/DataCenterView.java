/*
 * Callbacks for both data center pages. Every method is an empty default, so each page overrides
 * only the ones it uses.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.StatisticsData;
import cn.qualator.app.model.bean.StatisticsDataEquity;
import cn.qualator.app.model.bean.StatisticsInteraction;
import cn.qualator.app.model.bean.StatisticsList;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 创作者数据中心。两个版本的页面共用：旧版只收近7日/近30日各项数据，新版收涨粉、互动、创作与权益，
 * 各自只实现自己的回调，其余为空。
 */
public interface DataCenterView {

    /**
     * A callback that a page does not override does nothing, so a response routed to it is dropped
     * silently.
     */
    default void onStatisticsLoaded(BaseResponse<List<StatisticsList>> response) {
    }

    /**
     * Praise and creation statistics share the StatisticsData type but arrive through separate
     * callbacks.
     */
    default void onPraiseStatsLoaded(BaseResponse<List<StatisticsData>> response) {
    }

    default void onInteractionStatsLoaded(BaseResponse<List<StatisticsInteraction>> response) {
    }

    default void onCreationStatsLoaded(BaseResponse<List<StatisticsData>> response) {
    }

    default void onEquityLoaded(BaseResponse<List<StatisticsDataEquity>> response) {
    }
}
