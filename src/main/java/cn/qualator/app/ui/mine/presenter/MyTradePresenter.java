/*
 * Loads wallet data and withdrawal settings for a WithdrawView. Each method makes one subscribed
 * request, and its response goes straight to the view.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.Wallet;
import cn.qualator.app.model.bean.WithdrawConfig;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.WithdrawView;

import java.util.List;

import app.net.api.ApiObserver;

public class MyTradePresenter extends BasePresenter<WithdrawView>{
    public MyTradePresenter(WithdrawView view) {
        super(view);
    }

    public void loadWallets(){
        subscribe(model.getWallet(), new ApiObserver<List<Wallet>>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.showWalletForWithdraw(result);
            }
        });
    }

    public void loadWithdrawConfig(){
        // Unlike loadWallets, this observer passes true as the second argument. Neither method
        // overrides onError, so failures get only the base handling.
        subscribe(model.getWithdrawConfig(), new ApiObserver<List<WithdrawConfig>>(context, true) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.showWithdrawConfig(result);
            }
        });
    }
}
