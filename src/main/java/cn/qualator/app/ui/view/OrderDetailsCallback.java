package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.OrderDetails;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * Receives order details as a list, along with separate results for an order action, a cancel and
 * a receive.
 */
public interface OrderDetailsCallback {

    void onOrderDetails(BaseResponse<List<OrderDetails>> response);

    /**
     * The action, cancel and receive results carry an untyped BaseResponse with no list payload.
     */
    void onOrderActionResult(BaseResponse response);

    void onOrderCancelResult(BaseResponse response);

    void onOrderReceiveResult(BaseResponse response);

}
