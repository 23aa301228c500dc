/*
 * Callbacks for receiving a list of AfterSales entries, plus an error notification that carries no
 * data.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.AfterSales;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface AfterSalesView {

    void onError();
    void showAfterSales(BaseResponse<List<AfterSales>> data);

}
