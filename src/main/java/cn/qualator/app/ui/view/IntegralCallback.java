/*
 * Receives a list of integral entries wrapped in a BaseResponse, or an error signal.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.IntegralList;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface IntegralCallback {

    void onIntegralList(BaseResponse<List<IntegralList>> response);

    void onError();

}
