/*
 * Loads one page of wallet fund records of a given type and forwards the raw response to
 * showWalletRecords. On failure it also calls the view's onError.
 */
package cn.qualator.app.ui.mine.presenter;

import app.net.api.ApiObserver;
import cn.qualator.app.model.bean.WalletRecord;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.WalletRecordView;

import java.util.List;

public class WalletRecordPresenter extends BasePresenter<WalletRecordView> {

    public WalletRecordPresenter(WalletRecordView walletRecordView) {
        super(walletRecordView);
    }

    //加载钱包资金明细
    public void loadWalletRecords(int type, int page, int pageSize){
        // type, page and pageSize pass through unchanged. The caller keeps track of which page to
        // request next.
        subscribe(model.getWalletRecords(type, page, pageSize), new ApiObserver<List<WalletRecord>>(context) {
            @Override
            protected void handleResult(BaseResponse baseResponse) {
                view.showWalletRecords(baseResponse);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // This runs after the base error handling and does not pass the cause.
                view.onError();
            }
        });
    }
}
