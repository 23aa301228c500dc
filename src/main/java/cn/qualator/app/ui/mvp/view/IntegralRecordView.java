/*
 * Callbacks for the paged score detail list, with onError reporting a failed load.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.IntegralList;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 积分明细（分页）
 */
public interface IntegralRecordView {

    void showIntegralRecords(BaseResponse<List<IntegralList>> response);

    void onError();
}
