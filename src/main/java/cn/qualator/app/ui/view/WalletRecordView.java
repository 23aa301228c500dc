/*
 * Callbacks for a list of WalletRecord entries and an error notification that carries no data.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.WalletRecord;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface WalletRecordView {

    void showWalletRecords(BaseResponse<List<WalletRecord>> data);

    void onError();

}
