/*
 * Callbacks for wallet data and withdraw configuration, both as typed lists inside BaseResponse,
 * with no error signal.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.Wallet;
import cn.qualator.app.model.bean.WithdrawConfig;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface WithdrawView {

    void showWalletForWithdraw(BaseResponse<List<Wallet>> data);

    void showWithdrawConfig(BaseResponse<List<WithdrawConfig>> data);

}
