/*
 * Feeds the creator data centre. Each method sends a day count or an equity code to its own
 * statistics endpoint and hands the response to a matching view callback. The loads are
 * independent and can be refreshed singly, for example when the user switches between 7 and 30
 * days. None of them signals failure to the view.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.StatisticsData;
import cn.qualator.app.model.bean.StatisticsDataEquity;
import cn.qualator.app.model.bean.StatisticsInteraction;
import cn.qualator.app.model.bean.StatisticsList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.DataCenterView;

import java.util.List;

/**
 * 创作者数据中心
 */
public class DataCenterPresenter extends BasePresenter<DataCenterView> {

    public DataCenterPresenter(DataCenterView view) {
        super(view);
    }

    /**
     * 近 days 日的各项数据，按日倒序
     */
    public void loadStatistics(int days) {
        // The day count goes to getCreatorStatistics unchanged; this method does not check its
        // range.
        subscribe(model.getCreatorStatistics(days), new ApiObserver<List<StatisticsList>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<StatisticsList>> response) {
                view.onStatisticsLoaded(response);
            }
        });
    }

    /**
     * 新版：近 days 日每日涨粉
     */
    public void loadPraiseStats(int days) {
        // Despite its name, this method calls getCreatorFansStats. The reply goes to
        // onPraiseStatsLoaded.
        subscribe(model.getCreatorFansStats(days), new ApiObserver<List<StatisticsData>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<StatisticsData>> response) {
                view.onPraiseStatsLoaded(response);
            }
        });
    }

    /**
     * 新版：近 days 日每日获赞、收藏、评论
     */
    public void loadInteractionStats(int days) {
        // Interaction figures for the given number of days, delivered through
        // onInteractionStatsLoaded.
        subscribe(model.getCreatorInteractionStats(days), new ApiObserver<List<StatisticsInteraction>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<StatisticsInteraction>> response) {
                view.onInteractionStatsLoaded(response);
            }
        });
    }

    /**
     * 新版：近 days 日发布最多的话题
     */
    public void loadCreationStats(int days) {
        // Returns the same bean type as the fans statistics, but arrives through its own callback,
        // onCreationStatsLoaded.
        subscribe(model.getCreatorCreationStats(days), new ApiObserver<List<StatisticsData>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<StatisticsData>> response) {
                view.onCreationStatsLoaded(response);
            }
        });
    }

    /**
     * 新版：某项创作者权益是否已解锁
     */
    public void loadEquity(String equityCode) {
        // The equity code is forwarded unchanged, and the result arrives through onEquityLoaded.
        subscribe(model.getCreatorEquity(equityCode), new ApiObserver<List<StatisticsDataEquity>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<StatisticsDataEquity>> response) {
                view.onEquityLoaded(response);
            }
        });
    }
}
