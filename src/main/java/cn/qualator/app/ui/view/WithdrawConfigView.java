/*
 * Callbacks for an untyped withdraw result and for withdraw configuration as a list of
 * WithdrawConfig entries.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.WithdrawConfig;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface WithdrawConfigView {

    void showWithdrawResult(BaseResponse data);

    void showWithdrawConfig(BaseResponse<List<WithdrawConfig>> data);

}
