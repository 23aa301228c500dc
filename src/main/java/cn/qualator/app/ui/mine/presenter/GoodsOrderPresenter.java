/*
 * Backs a single goods-order detail screen. It loads the order details, pays for, deletes, cancels
 * or finishes the order, and fetches its shipping info. Each method sends one model request and
 * forwards the BaseResponse to its own GoodsOrderView method, and none reports failures to the
 * view. loadPayOrders, loadLogistics and cancelOrder build the same requests as the like-named
 * methods of GoodsOrderListPresenter, so a change to one of these request shapes touches both
 * presenters.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.CreateGoodsOrder;
import cn.qualator.app.model.bean.GoodsOrderDetails;
import cn.qualator.app.model.bean.LookLogistics;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.GoodsOrderView;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsOrderPresenter extends BasePresenter<GoodsOrderView> {

    public GoodsOrderPresenter(GoodsOrderView view) {
        super(view);
    }

    /**
     * 加载订单
     */
    public void loadOrderDetails(int orderId) {
        // The details arrive as a list of GoodsOrderDetails and are passed whole to
        // showGoodsOrderDetails. The presenter does not unwrap the list.
        super.subscribe(model.getGoodsOrderDetails(orderId), new ApiObserver<List<GoodsOrderDetails>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<GoodsOrderDetails>> response) {
                view.showGoodsOrderDetails(response);
            }
        });
    }

    /**
     * 支付物品订单
     */
    public void loadPayOrders(int payMethod, int orderId) {
        // For example, payMethod 3 for orderId 15 sends the body pay_method=3 to payGoodsOrder(15,
        // ...).
        Map<String, Object> map = new HashMap<>();
        map.put("pay_method", payMethod);
        super.subscribe(model.payGoodsOrder(orderId, JsonBodies.fromMap(map)), new ApiObserver<List<CreateGoodsOrder>>(context, true) {
            @Override
            protected void handleResult(BaseResponse<List<CreateGoodsOrder>> response) {
                view.showGoodsOrders(response);
            }
        });
    }

    /**
     * 删除订单
     */
    public void deleteOrder(int id) {
        // Delete, finish and cancel each report through a different view method:
        // showGoodsOrderResult, showGoodsOrderCancel and showGoodsOrderUpdate.
        super.subscribe(model.deleteGoodsOrder(id), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.showGoodsOrderResult(response);
            }
        });
    }

    /**
     * 查询物流(多个)
     */
    public void loadLogistics(int orderId, String type) {
        super.subscribe(model.getShippingInfo(orderId, type), new ApiObserver<List<LookLogistics>>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                // This observer has no error override, so a failed lookup never reaches the view.
                view.showLogistics(response);
            }
        });
    }

    /**
     * 确认收货（完成订单）：订单页的确认收货调用的是这个方法
     */
    public void cancelOrder(int order) {
        super.subscribe(model.finishGoodsOrder(order), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.showGoodsOrderCancel(response);
            }
        });
    }

    /**
     * 取消订单：订单详情页的取消订单调用的是这个方法
     */
    public void confirmOrder(int order) {
        Map<String, Object> map = new HashMap<>();
        // Cancelling puts the order id in the body under "order". deleteOrder and cancelOrder
        // pass the id directly instead.
        map.put("order", order);
        super.subscribe(model.cancelGoodsOrder(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                // The outcome goes to showGoodsOrderUpdate, not to showGoodsOrderCancel, which
                // cancelOrder uses.
                view.showGoodsOrderUpdate(response);
            }
        });
    }

}
