/*
 * Drives a goods sub-order details screen: it loads the order, its medals and its logistics,
 * fetches WeChat or Alipay payment data, and cancels, deletes or confirms the order. Each method
 * makes one model call through the inherited subscribe and passes the raw BaseResponse to one
 * OrderDetailsProductView callback. Most methods are keyed by the sub-order number. loadMedalInfo
 * and deleteOrder take a numeric sub-order id instead, and cancelOrder also needs the parent order
 * number and sku ids, so the view must hold both forms of the key.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.util.JsonBodies;

import cn.qualator.app.model.bean.MedalInfo;
import cn.qualator.app.model.bean.PetLogisticsInfo;
import cn.qualator.app.model.bean.PetWxPayInfo;
import cn.qualator.app.model.bean.ProductOrderDetails;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.OrderDetailsProductView;

import app.net.api.ApiObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDetailsProductPresenter extends BasePresenter<OrderDetailsProductView> {

    public OrderDetailsProductPresenter(OrderDetailsProductView view) {
        super(view);
    }

    public void loadOrderDetails(String subOrderNo) {
        subscribe(model.getGoodsSubOrder(subOrderNo), new ApiObserver<List<ProductOrderDetails>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<ProductOrderDetails>> result) {
                view.onOrderDetailsLoaded(result);
            }
        });
    }

    /**
     * The medals of a goods sub-order, by its id.
     */
    public void loadMedalInfo(int subOrderId) {
        // Keyed by the numeric id, not the sub-order number. The first model argument is always
        // null and the last a fixed 2, so callers can vary only the id.
        subscribe(model.getOrderMedals(null, subOrderId, 2), new ApiObserver<List<MedalInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<MedalInfo>> result) {
                view.onMedalInfoLoaded(result);
            }
        });
    }

    /**
     * orderType goes to the model unchanged. The result type is the same PetLogisticsInfo list
     * that the pet logistics screen uses.
     */
    public void loadLogistics(String subOrderNo, int orderType) {
        subscribe(model.getSubOrderLogistics(subOrderNo, orderType), new ApiObserver<List<PetLogisticsInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<PetLogisticsInfo>> result) {
                view.onLogisticsLoaded(result);
            }
        });
    }

    /**
     * payWay 1: the WeChat pay request of the sub-order.
     */
    public void requestWxPayInfo(int payWay, String subOrderNo) {
        // Uses the same subOrderPayBody as the pet screen, sent to the goods WeChat endpoint. On
        // this screen only the two pay calls pass true as ApiObserver's second argument.
        subscribe(model.payGoodsSubOrderByWx(subOrderPayBody(payWay, subOrderNo)), new ApiObserver<List<PetWxPayInfo>>(context, true) {
            @Override
            protected void handleResult(BaseResponse<List<PetWxPayInfo>> result) {
                view.onWxPayInfoLoaded(result);
            }
        });
    }

    /**
     * payWay 2: the Alipay order string of the sub-order.
     */
    public void requestAlipayInfo(int payWay, String subOrderNo) {
        // Alipay counterpart: identical body, the goods Alipay endpoint, and a list of strings in
        // the response.
        subscribe(model.payGoodsSubOrderByAli(subOrderPayBody(payWay, subOrderNo)), new ApiObserver<List<String>>(context, true) {
            @Override
            protected void handleResult(BaseResponse<List<String>> result) {
                view.onAlipayInfoLoaded(result);
            }
        });
    }

    /**
     * Cancels the unpaid sub-order with the skus it holds.
     */
    public void cancelOrder(String orderNo, String subOrderNo, List<Integer> skuIds) {
        // Unlike the other actions, cancelling posts a JSON body. It puts order_no, sub_order_no
        // and the sku_ids list into the map unchanged, so an empty or null list is put in as
        // given.
        Map<String, Object> params = new HashMap<>();
        params.put("order_no", orderNo);
        params.put("sub_order_no", subOrderNo);
        params.put("sku_ids", skuIds);
        subscribe(model.cancelGoodsOrder(JsonBodies.fromMap(params)), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onOperationResult(result);
            }
        });
    }

    /**
     * Deletion takes the numeric sub-order id rather than the string used by the loads and by
     * confirmReceipt.
     */
    public void deleteOrder(int subOrderId) {
        subscribe(model.deleteGoodsOrder(subOrderId), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onOrderDeleteResult(result);
            }
        });
    }

    /**
     * Confirms receipt by sub-order number, and the response goes to onOrderConfirmResult as-is.
     */
    public void confirmReceipt(String subOrderNo) {
        subscribe(model.finishGoodsSubOrder(subOrderNo), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onOrderConfirmResult(result);
            }
        });
    }
}
