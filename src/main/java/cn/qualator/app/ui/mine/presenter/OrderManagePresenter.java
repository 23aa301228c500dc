/*
 * Runs the actions of one order screen for an OrderLogisticsView: price edits, cancellation,
 * receipt, deletion, payment, shipping lookup and details. Each method builds a small JSON body
 * from a map where needed, subscribes to one model call and passes the BaseResponse unchanged to
 * its own view method. No method overrides onError, so failures get only the ApiObserver base
 * handling. Go by the model call, not the method name, to see which endpoint a method hits.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.CreatePayOrder;
import cn.qualator.app.model.bean.LookLogistics;
import cn.qualator.app.model.bean.OrderDetails;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.OrderLogisticsView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

public class OrderManagePresenter extends BasePresenter<OrderLogisticsView>{
    public OrderManagePresenter(OrderLogisticsView view) {
        super(view);
    }

    /**
     * id identifies the order in the call itself. amount and shippingPrice are sent as strings
     * with no parsing here.
     */
    public void updatePrice(int id, String amount, String shippingPrice){
        Map<String,Object> maps = new HashMap<>();
        maps.put("amount", amount);
        maps.put("shipping_price",shippingPrice);
        subscribe(model.editOrder(id,JsonBodies.fromMap(maps)),
                new ApiObserver<BaseResponse>(context, true) {
                    @Override
                    protected void handleResult(BaseResponse result) {
                        view.showOrderShip(result);
                    }
                });
    }

    /**
     * The body is only the order id under order. The outcome goes to showOrderResult.
     */
    public void cancelOrder(int order){
        Map<String, Object> maps = new HashMap<>();
        maps.put("order", order);
        // cancelOrder and confirmReceipt send the same body to the same endpoint. Only the view
        // callback differs: showOrderResult here and showOrderConfirm there.
        subscribe(model.cancelOrder(JsonBodies.fromMap(maps)),
                new ApiObserver<BaseResponse>(context, true) {
                    @Override
                    protected void handleResult(BaseResponse result) {
                        view.showOrderResult(result);
                    }
                });
    }

    /**
     * Same body as OrderPresenter.remindShipping. Only the view callback differs. The screen
     * calls it to confirm receipt, so it posts to confirmOrder.
     */
    public void remindShipping(int order){
        Map<String,Object> maps = new HashMap<>();
        maps.put("order", order);
        subscribe(model.confirmOrder(JsonBodies.fromMap(maps)),
                new ApiObserver<BaseResponse>(context, true) {
                    @Override
                    protected void handleResult(BaseResponse result) {
                        view.showOrderStatus(result);
                    }
                });
    }

    public void deleteOrder(int order ){
        Map<String,Object> maps = new HashMap<>();
        // The single order id is sent under ids, not order, as a bare number rather than a list.
        maps.put("ids", order);
        subscribe(model.deleteOrder(JsonBodies.fromMap(maps)),
                new ApiObserver<BaseResponse>(context, true) {
                    @Override
                    protected void handleResult(BaseResponse result) {
                        view.showOrderUpdate(result);
                    }
                });
    }

    public void createPayOrder(int payMethod, int orderId){
        Map<String, Object> maps = new HashMap<>();
        maps.put("pay_method", payMethod);
        maps.put("order", orderId);
        // This uses the one-argument observer with a typed BaseResponse<List<CreatePayOrder>>, so
        // showPayOrderList receives the parameterised response.
        subscribe(model.createPayOrder(JsonBodies.fromMap(maps)),
                new ApiObserver<List<CreatePayOrder>>(context) {
                    @Override
                    protected void handleResult(BaseResponse<List<CreatePayOrder>> result) {
                        view.showPayOrderList(result);
                    }
                });
    }

    /**
     * state and error are forwarded unchanged to getShippingInfo, with the two-argument observer.
     */
    public void loadLogistics(int state, String error){
        subscribe(model.getShippingInfo(state, error),
                new ApiObserver<List<LookLogistics>>(context, true) {
                    @Override
                    protected void handleResult(BaseResponse result) {
                        view.showLogistics(result);
                    }
                });
    }

    public void loadOrderDetails(int state){
        // Unlike loadLogistics, this passes only the one int to getOrderDetails and uses the
        // one-argument observer.
        subscribe(model.getOrderDetails(state), new ApiObserver<List<OrderDetails>>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.showOrderDetailList(result);
            }
        });
    }

    /**
     * orderId is sent as order. The screen calls it to apply for a refund, which
     * cancels the paid order, so it posts to cancelOrder. The result goes to showOrderConfirm.
     */
    public void confirmReceipt(int orderId){
        Map<String, Object> maps = new HashMap<>();
        maps.put("order", orderId);
        subscribe(model.cancelOrder(JsonBodies.fromMap(maps)),
                new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.showOrderConfirm(result);
            }
        });
    }

    public void updateReceive(int orderId, boolean receive){
        Map<String,Object> maps = new HashMap<>();
        maps.put("order", orderId);
        // The receive flag goes next to the order id, so one endpoint serves both true and false.
        maps.put("receive", receive);
        // Prints the body map to standard output before sending. HashMap gives no fixed key order
        // in that printout.
        System.out.println(maps.toString());
        subscribe(model.receiveOrder(JsonBodies.fromMap(maps)),
                new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse result) {
                // The receive result is delivered through showOrderError.
                view.showOrderError(result);
            }
        });
    }
}
