/*
 * Loads one page of invite records for an InviteRecordCallback. The response goes to
 * onInviteRecords. A failure goes to onError, after ApiObserver's own handling.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.InviteRecord;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.InviteRecordCallback;

import app.net.api.ApiObserver;

import java.util.List;

public class InvitePresenter extends BasePresenter<InviteRecordCallback> {

    public InvitePresenter(InviteRecordCallback view) {
        super(view);
    }

    /**
     * 加载邀请记录
     */
    public void loadInviteRecords(int pageNum, int pageSize) {
        // The paging values go to getInviteRecords unchanged, and the presenter holds no paging
        // state between calls.
        subscribe(model.getInviteRecords(pageNum, pageSize), new ApiObserver<List<InviteRecord>>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onInviteRecords(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

}
