/*
 * Sends a pay request for a goods order: cardId goes to the model call directly and the pay method
 * travels in a JSON body. The created orders are returned to view.onOrdersCreated.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.util.JsonBodies;

import cn.qualator.app.model.bean.CreateGoodsOrder;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.OrderCreateView;

import app.net.api.ApiObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsOrderPresenter extends BasePresenter<OrderCreateView> {

    public GoodsOrderPresenter(OrderCreateView view) {
        super(view);
    }

    public void createOrder(int cardId, int createType) {
        Map<String, Object> params = new HashMap<>();
        // createType is the only body field, sent under pay_method.
        params.put("pay_method", createType);
        subscribe(model.payGoodsOrder(cardId, JsonBodies.fromMap(params)), new ApiObserver<List<CreateGoodsOrder>>(context, true) {
            @Override
            protected void handleResult(BaseResponse<List<CreateGoodsOrder>> baseResponse) {
                view.onOrdersCreated(baseResponse);
            }
        });
    }
}
