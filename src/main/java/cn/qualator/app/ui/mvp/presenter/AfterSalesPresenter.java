/*
 * Sends the after-sales requests for one order: load its details, cancel it, or submit return
 * shipping. Each call goes to the inherited model and through the inherited subscribe with an
 * ApiObserver. Only the handleResult override reaches AfterSalesView, so failures get no view
 * callback and are handled by ApiObserver alone.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.util.JsonBodies;

import app.net.api.ApiObserver;
import cn.qualator.app.model.bean.AfterSales;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.AfterSalesView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AfterSalesPresenter extends BasePresenter<AfterSalesView>{
    public AfterSalesPresenter(AfterSalesView view) {
        super(view);
    }

    public void cancelAfterSales(int orderId) {
        // Cancel and shipping pass true as the second ApiObserver argument, while loading details
        // uses the one-argument form.
        subscribe(model.cancelAfterSales(orderId), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onAfterSalesActionDone(response);
            }
        });
    }

    public void loadAfterSales(int orderId) {
        subscribe(model.getAfterSalesDetail(orderId), new ApiObserver<List<AfterSales>>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onAfterSalesLoaded(response);
            }
        });
    }

    public void submitShipping(int orderId, int expressCompany, String shippingNo) {
        // The request body carries only these two keys and is turned into JSON by
        // JsonBodies.fromMap. A null shippingNo is still put in the HashMap and is not checked
        // here.
        Map<String, Object> param = new HashMap<>();
        param.put("express_company", expressCompany);
        param.put("shipping_no", shippingNo);
        subscribe(model.sendAfterSales(orderId, JsonBodies.fromMap(param)), new ApiObserver<BaseResponse>(context,true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onShippingSubmitted(response);
            }
        });
    }
}
