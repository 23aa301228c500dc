package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.CreatePayOrder;
import cn.qualator.app.model.bean.OrderDetails;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.OrderView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.api.ApiObserver;
import app.util.JsonBodies;
import org.json.JSONObject;

public class OrderPresenter extends BasePresenter<OrderView> {
    public OrderPresenter(OrderView view) {
        super(view);
    }

    /**
     * The order id goes in the body under order. The list calls it to cancel an order, so it posts
     * to cancelOrder. The result goes to showOrderRemoved.
     */
    public void confirmReceipt(int order){
        Map<String, Object> maps = new HashMap<>();
        maps.put("order", order);
        subscribe(model.cancelOrder(JsonBodies.fromMap(maps)),
                new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.showOrderRemoved(result);
            }
        });
    }

    /**
     * Same body shape as confirmReceipt. Only the endpoint and the view callback differ. The list
     * calls it to confirm receipt, so it posts to confirmOrder.
     */
    public void remindShipping(int order){
        Map<String, Object> maps = new HashMap<>();
        maps.put("order", order);
        subscribe(model.confirmOrder(JsonBodies.fromMap(maps)),
                new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.showOrderResult(result);
            }
        });
    }

    /**
     * A single order id is sent under the key ids, as an int rather than a list.
     */
    public void deleteOrder(int order ){
        Map<String, Object> maps = new HashMap<>();
        maps.put("ids", order);
        subscribe(model.deleteOrder(JsonBodies.fromMap(maps)),
                new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.showOrderUpdate(result);
            }
        });
    }

    /**
     * getOrders receives state, status, pageNumber and pageSize positionally, in this order.
     */
    public void loadOrders(int state, int status, int pageNumber, int pageSize) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("state", state);
        maps.put("status", status);
        maps.put("page_number", pageNumber);
        maps.put("page_size", pageSize);
        subscribe(model.getOrders(state, status, pageNumber, pageSize),
                new ApiObserver<List<OrderDetails>>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.showOrderDetails(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
         });
    }

    /**
     * payMethod is sent as pay_method and orderId as order.
     */
    public void createPayOrder(int payMethod, int orderId){
        // JSONObject.put declares a checked JSONException. On failure the trace is printed, no
        // request is sent and showCreatedPayOrder is never called.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pay_method", payMethod);
            jsonObject.put("order", orderId);
            subscribe(model.createPayOrder(JsonBodies.fromJsonObject(jsonObject)),
                    new ApiObserver<List<CreatePayOrder>>(context) {
                @Override
                protected void handleResult(BaseResponse<List<CreatePayOrder>> result) {
                    view.showCreatedPayOrder(result);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
