/*
 * Loads the score record history one page at a time and hands each page's response to the view,
 * with a separate view.onError call when the request fails.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.IntegralList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.IntegralRecordView;

import java.util.List;

/**
 * 积分明细（分页）
 */
public class IntegralRecordPresenter extends BasePresenter<IntegralRecordView> {

    public IntegralRecordPresenter(IntegralRecordView view) {
        super(view);
    }

    /**
     * Each call fetches a single page, so appending pages or resetting on refresh is left to the
     * view.
     */
    public void getIntegralRecords(int page, int pageSize) {
        subscribe(model.getScoreRecords(page, pageSize), new ApiObserver<List<IntegralList>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<IntegralList>> response) {
                view.showIntegralRecords(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
