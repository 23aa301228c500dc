package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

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
        subscribe(model.getCreatorStatistics(days), new ApiObserver<List<StatisticsList>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<StatisticsList>> response) {
                view.onStatisticsLoaded(response);
            }
        });
    }
}
