/*
 * Single callback that receives wallet data as a list of Wallet entries.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.Wallet;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface WalletView {

    void showWallet(BaseResponse<List<Wallet>> data);

}
