/*
 * Callbacks for a page of activity orders and for a failed load.
 */
package cn.qualator.app.ui.order.view;

import cn.qualator.app.model.bean.ActivityOrder;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 我的活动订单列表
 */
public interface FunctionOrderView {
    void onOrderList(BaseResponse<List<ActivityOrder>> response);

    void onError();
}
