package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.WithdrawRecord;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.WithdrawRecordView;

import java.util.List;

import app.net.api.ApiObserver;

public class WithdrawRecordPresenter extends BasePresenter<WithdrawRecordView>{
    public WithdrawRecordPresenter(WithdrawRecordView view) {
        super(view);
    }

    /**
     * Only the record id is sent (as the path key). With no onError override, failures get base handling and no view
     * callback.
     */
    public void loadWithdrawRecords(int pageNumber){
        subscribe(model.getWithdrawRecord(pageNumber), new ApiObserver<List<WithdrawRecord>>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.showWithdrawRecords(result);
            }
        });
    }
}
