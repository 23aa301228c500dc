/*
 * Backs the seller's order screens. It loads a page of orders by state and status, deletes an
 * order, sets whether an order was received, and edits an order's amount and shipping price. Each
 * request forwards its BaseResponse to its own OrderDetailsCallback method. None of them reports
 * failures to the view beyond ApiObserver's own handling.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.OrderDetails;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.OrderDetailsCallback;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SellerOrderPresenter extends BasePresenter<OrderDetailsCallback> {

    public SellerOrderPresenter(OrderDetailsCallback view) {
        super(view);
    }

    /**
     * 加载订单
     */
    public void loadOrders(int state, int status, int pageNum, int pageSize) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("state", state);
        map.put("status", status);
        map.put("page_number", pageNum);
        map.put("page_size", pageSize);
        // state, status and the paging values go to getOrders directly as arguments.
        subscribe(model.getOrders(state, status, pageNum, pageSize), new ApiObserver<List<OrderDetails>>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                // The page arrives as a list of OrderDetails and is forwarded whole. The presenter
                // keeps no paging state.
                view.onOrderDetails(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 提交订单操作
     */
    public void submitOrderAction(int orderId) {
        HashMap<String, Object> map = new HashMap<>();
        // The single order id is sent under the key "ids", as for deleteOrder.
        map.put("ids", orderId);
        subscribe(model.deleteOrder(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                // The reply goes to onOrderActionResult, and failures are left to ApiObserver.
                view.onOrderActionResult(response);
            }
        });
    }

    /**
     * 更新订单收货状态
     *
     * @param orderId 订单号
     */
    public void updateOrderStatus(int orderId, boolean status) {
        // receive carries the boolean exactly as given. For example, updateOrderStatus(12, true)
        // sends order=12 and receive=true, and the reply goes to onOrderCancelResult.
        Map<String, Object> map = new HashMap<>();
        map.put("order", orderId);
        map.put("receive", status);
        subscribe(model.receiveOrder(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onOrderCancelResult(response);
            }
        });
    }

    /**
     * 修改订单金额
     *
     * @param amount 订单金额
     * @param price  运费
     */
    public void updateOrderAmount(int id, String amount, String price) {
        // amount and shipping_price are sent as the caller's strings without parsing, and the id
        // is a separate argument to editOrder. For example, updateOrderAmount(4, "99.00", "10")
        // sends amount="99.00" and shipping_price="10" for id 4, with the reply going to
        // onOrderReceiveResult.
        HashMap<String, Object> map = new HashMap<>();
        map.put("amount", amount);
        map.put("shipping_price", price);
        subscribe(model.editOrder(id, JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onOrderReceiveResult(response);
            }
        });
    }

}
