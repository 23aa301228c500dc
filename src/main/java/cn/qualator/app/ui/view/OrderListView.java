/*
 * Single callback that receives a list of OrderDetails entries wrapped in BaseResponse.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.OrderDetails;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface OrderListView {

    void showOrderList(BaseResponse<List<OrderDetails>> data);

}
