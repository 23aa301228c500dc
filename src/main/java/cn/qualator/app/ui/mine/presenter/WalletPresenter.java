/*
 * Fetches the wallet in one request with no arguments and hands the raw response to showWallet.
 * Errors are not forwarded to the view.
 */
package cn.qualator.app.ui.mine.presenter;

import app.net.api.ApiObserver;
import cn.qualator.app.model.bean.Wallet;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.WalletView;

import java.util.List;

public class WalletPresenter extends BasePresenter<WalletView> {
    public WalletPresenter(WalletView walletView) {
        super(walletView);
    }

    //加载钱包
    public void loadWallets(){
        // The observer is typed as a list of Wallet, yet the view receives the untyped
        // BaseResponse from handleResult.
        subscribe(model.getWallet(), new ApiObserver<List<Wallet>>(context) {
            @Override
            protected void handleResult(BaseResponse baseResponse) {
                view.showWallet(baseResponse);
            }
        });
    }

}
