/*
 * Loads one page of withdrawal records for a WithdrawRecordListView, forwarding the reply to
 * showWithdrawRecordPage and calling the view's onError after the base handling when the request
 * fails.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.WithdrawRecord;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.WithdrawRecordListView;
import app.net.api.ApiObserver;

import java.util.List;

public class WithdrawRecordListPresenter extends BasePresenter<WithdrawRecordListView> {

    public WithdrawRecordListPresenter(WithdrawRecordListView view) {
        super(view);
    }

    public void fetchWithdrawRecords(final int page, final int pageSize) {
        // page and pageSize are passed through as given, with no check, so paging rules such as
        // where counting starts are set by the model.
        subscribe(model.getWithdrawRecords(page, pageSize),
                new ApiObserver<List<WithdrawRecord>>(context) {
                    @Override
                    protected void handleResult(BaseResponse<List<WithdrawRecord>> response) {
                        view.showWithdrawRecordPage(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The base observer deals with the error first, so the view reacts only
                        // after ApiObserver's own handling has finished.
                        view.onError();
                    }
                });
    }
}
