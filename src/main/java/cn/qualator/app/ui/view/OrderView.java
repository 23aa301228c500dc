/*
 * Callbacks for order result, removal and update replies as untyped BaseResponse, created pay
 * orders and order details as typed lists, and an error signal that carries no data.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.CreatePayOrder;
import cn.qualator.app.model.bean.OrderDetails;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface OrderView {

    void showOrderResult(BaseResponse data);

    void showOrderRemoved(BaseResponse data);

    void showCreatedPayOrder(BaseResponse<List<CreatePayOrder>> data);

    void showOrderDetails(BaseResponse<List<OrderDetails>> data);

    void onError();

    void showOrderUpdate(BaseResponse data);

}
