/*
 * Loads one page of score records for an IntegralCallback. The response goes to onIntegralList. A
 * failure goes to onError, after ApiObserver's own handling.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.IntegralList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.IntegralCallback;

import app.net.api.ApiObserver;

import java.util.List;

public class IntegralPresenter extends BasePresenter<IntegralCallback> {

    public IntegralPresenter(IntegralCallback view) {
        super(view);
    }

    /**
     * 加载积分
     */
    public void loadIntegralList(int pageNum, int pageSize) {
        // pageNum and pageSize are passed through unchecked. The presenter keeps no page counter,
        // so the view must track which page it asked for.
        subscribe(model.getScoreRecords(pageNum, pageSize), new ApiObserver<List<IntegralList>>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onIntegralList(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

}
