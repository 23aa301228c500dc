/*
 * Callbacks for an order and its logistics. Six are untyped BaseResponse replies, for error,
 * status, result, ship, update and confirm. Order details, pay orders and logistics arrive as
 * typed lists. An error here comes with a response rather than as a bare signal.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.CreatePayOrder;
import cn.qualator.app.model.bean.LookLogistics;
import cn.qualator.app.model.bean.OrderDetails;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface OrderLogisticsView {

    void showOrderError(BaseResponse data);

    void showOrderStatus(BaseResponse data);

    void showOrderResult(BaseResponse data);

    void showOrderShip(BaseResponse data);

    void showOrderDetailList(BaseResponse<List<OrderDetails>> data);

    void showPayOrderList(BaseResponse<List<CreatePayOrder>> data);

    void showLogistics(BaseResponse<List<LookLogistics>> data);

    void showOrderUpdate(BaseResponse data);

    void showOrderConfirm(BaseResponse data);
}
