/*
 * Fetches the user's prize records from creator activities. Results go to onRecordsLoaded;
 * failures run the observer's handling and then view.onError.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.CreatorWinningRecord;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.CreationWinningRecordView;

import java.util.List;

/**
 * 创作者活动中奖记录
 */
public class CreationWinningRecordPresenter extends BasePresenter<CreationWinningRecordView> {

    public CreationWinningRecordPresenter(CreationWinningRecordView view) {
        super(view);
    }

    /**
     * Takes no arguments and has no paging, so each call asks for the full record list.
     */
    public void getWinningRecords() {
        subscribe(model.getCreatorWinningRecords(), new ApiObserver<List<CreatorWinningRecord>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<CreatorWinningRecord>> response) {
                view.onRecordsLoaded(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
