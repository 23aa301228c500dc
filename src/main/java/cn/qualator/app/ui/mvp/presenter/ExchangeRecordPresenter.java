/*
 * Loads one page of the user's points-exchange records and hands the raw response to
 * ExchangeRecordView, also telling the view when the load fails.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.ScoreGoodsRecord;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.ExchangeRecordView;

import java.util.List;

/**
 * 积分兑换记录（分页）
 */
public class ExchangeRecordPresenter extends BasePresenter<ExchangeRecordView> {

    public ExchangeRecordPresenter(ExchangeRecordView view) {
        super(view);
    }

    public void loadExchangeRecords(int page, int pageSize) {
        subscribe(model.getExchangeRecords(page, pageSize), new ApiObserver<List<ScoreGoodsRecord>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<ScoreGoodsRecord>> response) {
                view.onExchangeRecordResult(response);
            }

            @Override
            public void onError(Throwable e) {
                // The base handler runs first, then the view is told that this page failed to
                // load.
                super.onError(e);
                view.onError();
            }
        });
    }
}
