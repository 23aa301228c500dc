/*
 * Single callback that receives a list of WithdrawRecord entries in BaseResponse.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.WithdrawRecord;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface WithdrawRecordView {

    void showWithdrawRecords(BaseResponse<List<WithdrawRecord>> data);

}
