/*
 * Receives a list of logistics entries; it declares no error method.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.Logistics;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface LogisticsCallback {

    void onLogisticsList(BaseResponse<List<Logistics>> response);
}
