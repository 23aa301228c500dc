/*
 * Callbacks through which AfterSalesPresenter returns after-sales details, cancel results and
 * shipping-submit results, with no error callback.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.AfterSales;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface AfterSalesView {
    void onAfterSalesLoaded(BaseResponse<List<AfterSales>> response);

    void onAfterSalesActionDone(BaseResponse response);

    void onShippingSubmitted(BaseResponse response);
}
