/*
 * Callbacks for the service-order detail screen: the loaded order, the return and take results,
 * and one shared onError for failures of any of them.
 */
package cn.qualator.app.ui.order.view;

import cn.qualator.app.model.bean.ServerOrderDetails;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 买手服务订单详情（买手）：接单、退单
 */
public interface ServiceOrderDetailsView {

    /**
     * Receives the result of returning the order.
     */
    void onRefundResult(BaseResponse response);

    /**
     * Receives the result of taking the order.
     */
    void onAcceptResult(BaseResponse response);

    void onOrderDetailsLoaded(BaseResponse<List<ServerOrderDetails>> response);

    void onError();
}
