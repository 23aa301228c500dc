/*
 * Backs a paged list of goods orders. It loads a page by status, pays an order, fetches shipping
 * info and finishes an order. Each method sends one model request and forwards the BaseResponse to
 * a GoodsOrderListView method. Only loadOrders also calls view.onError when a request fails.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.CreateGoodsOrder;
import cn.qualator.app.model.bean.GoodsOrder;
import cn.qualator.app.model.bean.LookLogistics;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.GoodsOrderListView;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsOrderListPresenter extends BasePresenter<GoodsOrderListView> {

    public GoodsOrderListPresenter(GoodsOrderListView view) {
        super(view);
    }

    /**
     * 加载订单
     */
    public void loadOrders(int status, int pageNum, int pageSize) {
        // status, pageNum and pageSize pass straight to getGoodsOrders. The presenter keeps no
        // page counter, so the caller chooses each page.
        super.subscribe(model.getGoodsOrders(status, pageNum, pageSize), new ApiObserver<List<GoodsOrder>>(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.showGoodsOrderList(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // This runs after ApiObserver's own error handling. It is the one method in this
                // presenter that reports failures to the view.
                view.onError();
            }
        });
    }

    /**
     * 支付物品订单
     */
    public void loadPayOrders(int payMethod, int orderId) {
        // orderId travels as a call argument, while pay_method goes in the body. For example,
        // payMethod 1 with orderId 42 sends the body pay_method=1 for order 42.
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
     * 查询物流(多个)
     */
    public void loadLogistics(int orderId, String type) {
        // type is passed through unchanged together with the order id. The reply is a list of
        // LookLogistics, handed to showLogistics.
        super.subscribe(model.getShippingInfo(orderId, type), new ApiObserver<List<LookLogistics>>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.showLogistics(response);
            }
        });
    }

    /**
     * 确认收货（完成订单）：订单页的确认收货调用的是这个方法
     */
    public void cancelOrder(int order) {
        // Only the order id is sent, with no request body.
        super.subscribe(model.finishGoodsOrder(order), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.showGoodsOrderCancel(response);
            }
        });
    }
}
