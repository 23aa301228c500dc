/*
 * Callbacks for a list of WithdrawRecord entries and an error notification that carries no data.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.WithdrawRecord;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface WithdrawRecordListView {

    void showWithdrawRecordPage(BaseResponse<List<WithdrawRecord>> data);

    void onError();

}
